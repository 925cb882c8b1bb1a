/*
 * Stand-in written for this project for Vitamio's library set-up. The real one unpacks its native
 * decoders into the app's data and records the app version they were unpacked for; this one
 * records the same marker (there is nothing to unpack), so "initialised" keeps its meaning.
 */
package io.vov.vitamio;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Vitamio {

    private static File marker(Context context) {
        return new File(context.getDir("vitamio", Context.MODE_PRIVATE), ".inited");
    }

    private static String versionOf(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** True once initialize has run for the installed version of the app. */
    public static boolean isInitialized(Context context) {
        File marker = marker(context);
        try {
            return marker.isFile() && new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8).equals(versionOf(context));
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean initialize(Context context) {
        try (FileOutputStream out = new FileOutputStream(marker(context))) {
            out.write(versionOf(context).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
