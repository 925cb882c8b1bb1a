/*
 * Clears the app cache for CacheDialog on a background thread. Then, on the main thread, it
 * dismisses the MessageDialog that the clear button opened, posts a ClearEvent with 0 on the
 * default EventBus and shows a completion toast.
 */
package net.peltevel.video.ui.dialog;

import android.os.AsyncTask;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.bean.event.ClearEvent;
import net.peltevel.video.manager.CacheManager;

class CacheClearTask extends AsyncTask<Void, Void, Void> {
    final CacheDialog dialog;

    CacheClearTask(CacheDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        CacheManager.clearCache(dialog.context);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        dialog.messageDialog.dismiss();
        EventBus.getDefault().post(new ClearEvent(0));
        ToastUtil.showShortText("清除完成！");
    }
}
