/*
 * Computes the cache size off the main thread and shows it in SettingFragment's cacheSizeText.
 * doInBackground delegates to computeCacheSize, and onPostExecute delegates to showResult on the
 * main thread.
 */
package net.peltevel.video.ui.fragment;

import android.os.AsyncTask;

import net.peltevel.video.manager.CacheManager;

class SettingCacheSizeTask extends AsyncTask<Void, Void, String[]> {
    final SettingFragment fragment;

    SettingCacheSizeTask(SettingFragment owner) {
        fragment = owner;
    }

    protected void showResult(String sizes[]) {
        super.onPostExecute(sizes);
        fragment.cacheSizeText.setText(sizes[0]);
    }

    protected String[] computeCacheSize(Void avoid[]) {
        String sizes[] = new String[2];
        try {
            // If CacheManager throws, the stack trace is printed and sizes[0] stays null; that
            // null is what setText then receives.
            sizes[0] = CacheManager.getCacheSize(fragment.context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sizes;
    }

    @Override
    protected String[] doInBackground(Void... avoid) {
        return computeCacheSize(avoid);
    }

    @Override
    protected void onPostExecute(String[] result) {
        showResult(result);
    }
}
