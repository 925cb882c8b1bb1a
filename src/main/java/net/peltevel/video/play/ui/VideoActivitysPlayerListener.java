/*
 * Receives player callbacks for VideoActivitys and turns most of them into messages, so the UI
 * work runs on the handlers. Subtitles go to the subtitle handler, with 0 for text and 1 for
 * bitmaps, and state changes go to mainHandler. Buffering and completion callbacks also act
 * directly by pausing, resuming or looping playback.
 */
package net.peltevel.video.play.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import io.vov.vitamio.utils.Log;

class VideoActivitysPlayerListener implements PlayerCallback {
	final VideoActivitys activitys;

	VideoActivitysPlayerListener(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void onRefreshSurface() {
		// Only before Honeycomb with hardware decoding: the view is reset now and again 200 ms
		// later.
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) && activitys.hwCodec) {
			activitys.mainHandler.sendEmptyMessage(4);
			activitys.mainHandler.sendEmptyMessageDelayed(4, 200L);
		}
	}

	@Override
	public void onDownloadRateChanged(int rate) {
	}

	@Override
	public void onVideoSizeChanged(int width, int height) {
		if (activitys.videoView != null)
			activitys.updateVideoLayout();
	}

	@Override
	public void onSubtitleText(String text) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("sub_text", text);
		message.setData(bundle);
		message.what = 0;
		activitys.handler.sendMessage(message);
	}

	@Override
	public void onSubtitleBitmap(byte[] pixels, int width, int height) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putByteArray("sub_pixels", pixels);
		bundle.putInt("sub_width", width);
		bundle.putInt("sub_height", height);
		message.setData(bundle);
		message.what = 1;
		activitys.handler.sendMessage(message);
	}

	@Override
	public void onOpenStart() {
		activitys.mainHandler.sendEmptyMessage(1);
	}

	@Override
	public void onOpenSuccess() {
		activitys.mainHandler.sendEmptyMessage(2);
	}

	@Override
	public void onError() {
		activitys.mainHandler.sendEmptyMessage(3);
	}

	@Override
	public void onBufferStart() {
		activitys.mainHandler.sendEmptyMessage(11);
		activitys.pauseIfPlaying();
	}

	@Override
	public void onBufferComplete() {
		Log.i("VideoActivity#onBufferComplete " + (activitys.playerService != null && activitys.playerService.isFullScreen()));
		activitys.mainHandler.sendEmptyMessage(13);
		// Playback resumes by itself only when the player is not full screen.
		if (activitys.playerService != null && !activitys.playerService.isFullScreen()) {
			activitys.resumePlayer();
		}
	}

	@Override
	public void onCompletion() {
		activitys.paused = true;
		// A loopCount of 0 loops without end; otherwise the post-decrement counts the plays left.
		// With 2, the first completion sees 2 > 1, restarts and leaves 1; the next sees 1, leaves
		// 0 and finishes with result -1.
		if (activitys.loopCount == 0 || activitys.loopCount-- > 1) {
			activitys.playerService.startPlayback();
			activitys.playerService.seekTo(0f);
		} else{
			activitys.finishWithResult(-1);
		}
	}

	@Override
	public void onCloseStart() {
		activitys.mainHandler.sendEmptyMessage(21);
	}

	@Override
	public void onClosed() {
		activitys.mainHandler.sendEmptyMessage(22);
	}
}
