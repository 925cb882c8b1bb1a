/*
 * Background task that deletes and then reinitializes the jar through UpdateJarUtil off the main
 * thread. It then hands the result to onJarLoaded on the main thread.
 */
package net.peltevel.video.jar;

import android.content.Context;
import android.os.AsyncTask;

import net.peltevel.video.bean.ParseJarBean;
import net.peltevel.video.dex.UpdateJarUtil;

public class JarLoadTask extends AsyncTask<Void, Void, ParseJarBean> {

    private Context context;


    public JarLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected ParseJarBean doInBackground(Void... voids) {
        // Deletion runs before init. Any exception is printed, and the result is always null, so
        // onJarLoaded always receives null.
        try {
            UpdateJarUtil.deleteJar(context);
            UpdateJarUtil.initJar(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(ParseJarBean bean) {
        onJarLoaded(bean);
    }

    /**
     * Hook for subclasses; by default it just calls AsyncTask's empty onPostExecute.
     */
    protected void onJarLoaded(ParseJarBean bean) {
        super.onPostExecute(bean);
    }

}
