/*
 * Opens a video card's video through the adapter's context when the bean bound to the card is
 * flagged live online, and shows a toast otherwise; the flag is the one held since binding, not
 * fetched anew.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;

class VideoClickListener2 implements View.OnClickListener {

    final VideoListAdapter2 adapter;
    final BaseVideoBean video;

    VideoClickListener2(VideoListAdapter2 adapter, BaseVideoBean video)
    {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {

        if (video.isLive_online())
            Navigator.openVideo(adapter.context, video);

        else
            ToastUtil.showShortText("主播暂时不在线！");
    }
}
