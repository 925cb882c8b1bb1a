/*
 * Runs VideoActivity's messages from VideoPlayerListener and VideoActivityServiceConnection.
 * Message 0 opens the video once, and 2 starts playback after a successful open. Message 11 starts
 * a once-per-second progress refresh on 12 while buffering, and 13 stops it. Message 3 finishes
 * the activity with result -7.
 */
package net.peltevel.video.play.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.common.LiveStatReporter;

class VideoActivityHandler extends Handler {

	final VideoActivity activity;

	VideoActivityHandler(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The lock and the pendingOpen flag make the open run at most once, even if message 0
			// is posted several times.
			synchronized (activity.lock) {
				if (!activity.pendingOpen.get()&& activity.player != null) {
					activity.pendingOpen.set(true);
					activity.player.setCallback(activity.playerListener);
					// Without a URI of its own, the page takes the video the service has prepared.
					if (activity.videoUri == null && activity.player.isPrepared())
						activity.videoUri = activity.player.getUri();
					if (activity.videoView != null)
						activity.player.setSurfaceHolder(activity.videoView
								.getHolder());
					if (activity.videoUri != null) {
						activity.player.openVideo(activity.videoUri,
								activity.title, activity.saveUri,
								activity.getStartFraction(),
								activity.playerListener, activity.parentId,
								activity.hwCodec);
					}
				}
			}
			break;
		case 1:
			activity.setControlsVisibility(View.VISIBLE);
			activity.setProgressVisibility(View.VISIBLE);
			break;
		case 12:
			// 缓冲未完成时每秒刷新一次进度
			if (activity.player != null && activity.player.getBufferProgress() >= 100.0F)
				break;
			// Reposting before the update keeps the loop going. It stops when buffer progress
			// reaches 100 or when message 13 removes the pending 12.
			activity.mainHandler.sendEmptyMessageDelayed(12, 1000);
			activity.updateProgress();
			break;
		case 2:
			activity.resetVideoState();
			activity.setControlsVisibility(View.GONE);
			activity.updateVideoLayout();
			activity.player.startPlayback();
			activity.onStartPlayback();
			break;
		case 3:
			// 摧毁activity
			activity.finishWithResult(-7);
			break;
		case 4:
			// 重置视频播放器
			if (activity.videoView != null) {
				activity.videoView.setVisibility(View.GONE);
				activity.videoView.setVisibility(View.VISIBLE);
				activity.videoView.attach(activity, activity, false);
			}
			break;
		case 5:
			activity.resetVideoState();
			break;
		case 11:
			activity.mainHandler.sendEmptyMessageDelayed(12, 1000);
			break;
		case 13: 
			activity.setControlsVisibility(View.GONE);
			activity.setProgressVisibility(View.GONE); 
			activity.mainHandler.removeMessages(12);
			// Reports live status 1 for the current video once buffering completes.
			LiveStatReporter.reportLiveStatus(activity.videoBean,1);
			break;
		case 21:
			activity.setControlsVisibility(View.VISIBLE);
			break;
		case 22:
			LogUtil.log("VideoActivity" , "CLOSE_COMPLETE");
			// Set when the player reports that it has closed, through message 22 from onClosed.
			activity.closeComplete = true;
		}
	}
}
