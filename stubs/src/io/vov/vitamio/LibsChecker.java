/*
 * Stand-in written for this project for Vitamio's LibsChecker. When the libraries are not
 * initialised it starts the app's own copy of Vitamio's set-up screen (play/vitamio/InitActivity),
 * handing it the calling activity's class, data and extras so that it can start it again, closes
 * the caller and answers false.
 */
package io.vov.vitamio;

import android.app.Activity;
import android.content.Intent;

public final class LibsChecker {

    /** The app's copy of Vitamio's io.vov.vitamio.activity.InitActivity. */
    static final String INIT_ACTIVITY = "net.peltevel.video.play.vitamio.InitActivity";

    public static boolean checkVitamioLibs(Activity ctx) {
        if (Vitamio.isInitialized(ctx))
            return true;
        Intent caller = ctx.getIntent();
        Intent i = new Intent();
        i.setClassName(ctx.getPackageName(), INIT_ACTIVITY);
        if (caller != null) {
            i.setData(caller.getData());
            if (caller.getExtras() != null)
                i.putExtras(caller.getExtras());
        }
        i.putExtra("package", ctx.getPackageName());
        i.putExtra("className", ctx.getClass().getName());
        ctx.startActivity(i);
        ctx.finish();
        return false;
    }
}
