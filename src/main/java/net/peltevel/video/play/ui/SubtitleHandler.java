/*
 * Shows subtitles on VideoActivity. Message 0 carries text under sub_text, and message 1 carries
 * an ARGB_8888 pixel buffer with its width and height. Visibility moves between the text and image
 * views only when the mode changes. One bitmap is kept across messages and is rebuilt only when
 * the size changes.
 */
package net.peltevel.video.play.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.nio.ByteBuffer;

class SubtitleHandler extends Handler {

    final VideoActivity activity;
    Bundle data;
    String subText;
    byte[] subPixels;
    int subWidth = 0;
    int subHeight = 0;
    Bitmap subBitmap = null;
    // 0: text; 1: image
    int displayMode = 0;

    SubtitleHandler(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        data = msg.getData();
        switch (msg.what) {
            case 0:
                if (displayMode != 0) {
                    activity.subtitleImage.setVisibility(View.GONE);
                    activity.subtitleText.setVisibility(View.VISIBLE);
                    displayMode = 0;
                }
                subText = data.getString("sub_text");
                // A null text clears the view; otherwise leading and trailing whitespace is
                // trimmed.
                activity.subtitleText.setText(subText == null ? "" : subText.trim());
                break;
            case 1:
                if (displayMode != 1) {
                    activity.subtitleText.setVisibility(View.GONE);
                    activity.subtitleImage.setVisibility(View.VISIBLE);
                    displayMode = 1;
                }
                subPixels = data.getByteArray("sub_pixels");
                // Reusing the bitmap avoids an allocation per frame: a 320x240 frame after another
                // 320x240 frame writes into the same bitmap.
                if (subBitmap == null || subWidth != data.getInt("sub_width") || subHeight != data.getInt("sub_height")) {
                    subWidth = data.getInt("sub_width");
                    subHeight = data.getInt("sub_height");
                    subBitmap = Bitmap.createBitmap(subWidth, subHeight, Bitmap.Config.ARGB_8888);
                }

                // A null pixel array leaves the previous pixels in the bitmap, which is set on the
                // view again.
                if (subPixels != null)
                    subBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(subPixels));

                activity.subtitleImage.setImageBitmap(subBitmap);
                break;
        }
    }
}
