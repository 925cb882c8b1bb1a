/*
 * Compresses a bitmap to JPEG at quality 90 into the given path, returning true only when the
 * stream opened and compress reported success.
 */
package net.peltevel.video.play.parse;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG file.
 */
public class BitmapSaver {

    public static boolean saveBitmapToPath(String path, Bitmap bitmap) {
        if (bitmap == null)
            return false;
        // try-with-resources closes the stream on every path; a null bitmap has already returned
        // false before any file is created.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
