/*
 * Shows a short toast with a fixed message when tapped; LiveVideoAdapter sets it on rows whose
 * bean is not live online.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.lib.basecommon.util.ui.ToastUtil;

class OfflineClickListener implements View.OnClickListener {
    final LiveVideoAdapter adapter;

    OfflineClickListener(LiveVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showShortText("主播暂时不在线！");
    }
}
