/*
 * Routes the result of loading search prompt words to SearchPageActivity. A what of 0 passes the
 * ItemsBean to onPromptWordsLoaded, and a what of 1 passes the raw error object to onRequestError.
 */
package net.peltevel.video.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.peltevel.video.bean.ItemsBean;

/**
 * 把搜索提示词的加载结果分发给SearchPageActivity处理
 *
 */
class SearchPageHandler extends Handler {
    private WeakReference<SearchPageActivity> activityRef;

    public SearchPageHandler(SearchPageActivity activity) {
        activityRef = new WeakReference<SearchPageActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SearchPageActivity activity = activityRef.get();
        // A message that arrives after the weakly held activity is collected or is finishing is
        // dropped, as is any what other than 0 or 1.
        if (activity != null && !activity.isFinishing()) {
            switch (msg.what) {
            case 0: // 加载成功
                ItemsBean itemsBean = (ItemsBean) msg.obj;
                activity.onPromptWordsLoaded(itemsBean);
                break;
            case 1: // 加载失败
                activity.onRequestError(msg.obj);
                break;
            }
        }
    }
}
