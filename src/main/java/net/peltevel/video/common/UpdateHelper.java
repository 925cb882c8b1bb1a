/*
 * Offers two update checks that report through the same optional UpdateListener. requestUpdateInfo
 * sends the app's version code to the app's own server, and UpdateRequestCallback turns the reply
 * into onShowUpdate, onServerRejected or onRequestError. checkBaiduUpdate asks the Baidu update
 * agent, which calls back into checkUpdateResponse. That method maps the returned string map into
 * an UpdateBean for onNewVersionFound, or reports onAlreadyUpToDate or onCheckError. The listener
 * may be set at any time before a response arrives, and every path skips the call when it is null.
 */
package net.peltevel.video.common;

import android.app.Activity;
import android.content.Context;

import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.StatUpdateAgent;
import com.baidu.kirin.objects.KirinCheckState;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.UpdateBean;
import net.peltevel.video.manager.IYQApplication;

/**
 * 版本更新
 */
public class UpdateHelper implements CheckUpdateListener {
    Context context;
    UpdateListener listener;
    /**
     * Held weakly so a pending server check does not keep the Activity alive;
     * UpdateRequestCallback drops the prompt once it is cleared or finishing.
     */
    WeakReference<Activity> activityRef;

    public UpdateHelper(Activity activity, Context context) {
        this.context = context;
        activityRef = new WeakReference<Activity>(activity);
    }

    public void requestUpdateInfo() {
        VideoApi.checkUpdate(String.valueOf(IYQApplication.getAppInstance().getVersionCode()), new UpdateRequestCallback(this));
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 百度应用更新
     *
     * @param autoUpdate
     */
    public void checkBaiduUpdate(boolean autoUpdate) {
        LogUtil.d("UpdateHelper","checkBaiduUpdate isAutoUpdate "+autoUpdate);
        // Passes this as the listener, so the result arrives in checkUpdateResponse.
        StatUpdateAgent.checkUpdate(context, autoUpdate, this);
    }

    @Override
    public void checkUpdateResponse(KirinCheckState kirinCheckState,
                                    HashMap<String, String> updateInfo) {
        LogUtil.d("UpdateHelper","checkUpdateResponse "+kirinCheckState);
        LogUtil.d("UpdateHelper","stringStringHashMap "+updateInfo);
        // States other than the three handled here are ignored and no listener method runs.
        if (kirinCheckState == KirinCheckState.NEWER_VERSION_FOUND) {
            //有新的版本更新
            UpdateBean bean = new UpdateBean();
            // Each field is copied as a string straight from the map, so a key missing from the
            // map leaves that field null.
            bean.forceUpdate = updateInfo.get("updatetype");
            bean.name = updateInfo.get("version");
            bean.desc = updateInfo.get("note");
            bean.url = updateInfo.get("appurl");  //更新应用下载地址
            bean.appName = updateInfo.get("appname");
            bean.publicTime = updateInfo.get("time");
            bean.newVersionCode = updateInfo.get("buildid");
            bean.attachInfo = updateInfo.get("attach");
            bean.extra = updateInfo.get("extra");
            LogUtil.d("UpdateHelper","checkUpdateResponse NEWER_VERSION_FOUND "+bean);
            if (this.listener != null) {
                listener.onNewVersionFound(bean);
            }
        } else if (kirinCheckState == KirinCheckState.ALREADY_UP_TO_DATE) {
            if (this.listener != null) {
                listener.onAlreadyUpToDate();
            }
        } else if (kirinCheckState == KirinCheckState.ERROR_CHECK_VERSION) {
            if (this.listener != null) {
                listener.onCheckError();
            }
        }
    }
}
