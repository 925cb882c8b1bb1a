/*
 * Runs VideoActivitys' messages, posted by VideoActivitysPlayerListener and
 * VideoActivitysServiceConnection. Each message is logged with its code first. Message 0 opens the
 * video once under a lock, and 2 applies settings and starts playback after an open. Message 11
 * starts a once-per-second loop on 12 while buffering, and 13 stops it. Message 3 finishes with
 * result -7.
 */
package net.peltevel.video.play.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.peltevel.lib.basecommon.util.LogUtil;

class VideoActivitysHandler extends Handler {

	final VideoActivitys activitys;

	VideoActivitysHandler(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void handleMessage(Message msg) {
		LogUtil.log("VideoActivity","msg.what:" + msg.what);
		switch (msg.what) {
		case 0:
			synchronized (activitys.lock) {
				LogUtil.log("VideoActivity"," vPlayer is null:" + (activitys.playerService==null));
				if (!activitys.pendingOpen.get()&& activitys.playerService != null) {
					activitys.pendingOpen.set(true);
					activitys.playerService.setCallback(activitys.handlerCallback);
					// When the service is already prepared, its URI replaces whatever videoUri the
					// activity held.
					if (activitys.playerService.isPrepared())
						activitys.videoUri = activitys.playerService.getUri();
					if (activitys.videoView != null)
						activitys.playerService.setSurfaceHolder(activitys.videoView.getHolder());
					if (activitys.videoUri != null)
						activitys.playerService.openVideo(activitys.videoUri, activitys.title, activitys.saveUri,
								activitys.getProgressRatio(), activitys.handlerCallback, activitys.parentId, activitys.hwCodec);
				}
			}
			break;
		case 5:
			activitys.applyPlayerSettings();
			break;
		case 12:
			LogUtil.log("VideoActivity","BUFFER_PROGRESS:" + (activitys.playerService == null ? null : activitys.playerService.getBufferProgress()));
			// 缓冲未完成时每秒刷新一次进度
			if (activitys.playerService != null && activitys.playerService.getBufferProgress() >= 100.0F)
				break;
			// Each pass reschedules itself and calls pauseIfPlaying, until buffering reaches 100
			// or message 13 removes the pending 12.
			activitys.mainHandler.sendEmptyMessageDelayed(12,1000);
			activitys.pauseIfPlaying();
			break;
		case 1:
			activitys.onVisibilityChanged(View.VISIBLE);
			activitys.setControlsVisibility(View.VISIBLE);
			break;
		case 2:
			activitys.applyPlayerSettings();
			activitys.onVisibilityChanged(View.GONE);
			activitys.updateVideoLayout();
			activitys.playerService.startPlayback();
			activitys.initController();
			break;
		case 3:
			activitys.finishWithResult(-7);
			break;
		case 4:
			if (activitys.videoView != null) {
				activitys.videoView.setVisibility(View.GONE);
				activitys.videoView.setVisibility(View.VISIBLE);
				activitys.videoView.attach(activitys, activitys, false);
			}
			break;
		case 22:
			LogUtil.log("VideoActivity" , "CLOSE_COMPLETE");
			// Set when the player reports that it has closed, through message 22.
			activitys.closeComplete = true;
			break;
		case 11:
			activitys.mainHandler.sendEmptyMessageDelayed(12,1000);
			break;
		case 21:
			activitys.onVisibilityChanged(View.VISIBLE);
			break;
		case 13: 
			activitys.onVisibilityChanged(View.GONE);
			activitys.setControlsVisibility(View.GONE);
			// Drops the pending buffering message so the message 12 loop ends.
			activitys.mainHandler.removeMessages(12);
			break;
		}
	}
}
