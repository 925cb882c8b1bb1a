/*
 * Shows subtitles for VideoActivitys. Message 0 sets trimmed text on subtitleView, and message 1
 * copies an ARGB_8888 pixel buffer into a bitmap shown on coverImage. Visibility switches between
 * the two views only when the mode changes.
 */
package net.peltevel.video.play.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.nio.ByteBuffer;

class VideoActivitysSubtitleHandler extends Handler {
	final VideoActivitys activitys;
	Bundle data;
	String subText;
	byte[] subPixels;
	int subWidth = 0;
	int subHeight = 0;
	Bitmap subBitmap = null;
	/**
	 * 0 after a text message and 1 after an image message. Starting at 0 means the first text
	 * message changes no visibility.
	 */
	int displayMode = 0;

	VideoActivitysSubtitleHandler(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void handleMessage(Message msg) {
		data = msg.getData();
		switch (msg.what) {
		case 0:
			if (displayMode != 0) {
				activitys.coverImage.setVisibility(View.GONE);
				activitys.subtitleView.setVisibility(View.VISIBLE);
				displayMode = 0;
			}
			subText = data.getString("sub_text");
			activitys.subtitleView.setText(subText == null ? "" : subText.trim());
			break;
		case 1:
			if (displayMode != 1) {
				activitys.subtitleView.setVisibility(View.GONE);
				activitys.coverImage.setVisibility(View.VISIBLE);
				displayMode = 1;
			}
			subPixels = data.getByteArray("sub_pixels");
			// The bitmap is rebuilt only when the incoming width or height differs, so frames of
			// the same size reuse it.
			if ((subBitmap == null) || (subWidth != data.getInt("sub_width")) || (subHeight != data.getInt("sub_height"))) {
				subWidth = data.getInt("sub_width");
				subHeight = data.getInt("sub_height");
				subBitmap = Bitmap.createBitmap(subWidth, subHeight, Bitmap.Config.ARGB_8888);
			}
			if (subPixels != null)
				subBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(subPixels));
			activitys.coverImage.setImageBitmap(subBitmap);
			break;
		}
	}
}
