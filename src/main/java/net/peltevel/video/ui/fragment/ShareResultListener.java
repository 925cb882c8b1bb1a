/*
 * On a successful share-link request, starts an ACTION_SEND intent whose plain text is a fixed
 * invitation followed by the short URL. Failures do nothing.
 */
package net.peltevel.video.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.bean.ShareBean;

class ShareResultListener implements RequestCallback {
    final SettingFragment fragment;

    ShareResultListener(SettingFragment owner) {
        fragment = owner;
    }

    @Override
    public void onFailure(Exception exception) {

    }

    @Override
    public void onSuccess(Object obj) {
        if (obj != null) {
            // obj is cast directly, so any non-ShareBean result would throw ClassCastException.
            ShareBean shareBean = (ShareBean) obj;
            // No intent starts when the short URL is null or empty.
            if (shareBean != null && !TextUtils.isEmpty(shareBean.getUrl_short())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, (new StringBuilder()).append("最新最全游戏视频尽在乐看，给你想看！点击地址下载：").append(shareBean.getUrl_short()).toString());
                intent.setType("text/plain");
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
