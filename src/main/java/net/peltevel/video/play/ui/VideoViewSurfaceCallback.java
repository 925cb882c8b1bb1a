/*
 * Relays SurfaceHolder events to the VideoView's mediaListener when one is set. It stores the
 * holder on the view when the surface is created, and keeps the screen on whenever the surface
 * changes.
 */
package net.peltevel.video.play.ui;

import android.view.SurfaceHolder;

class VideoViewSurfaceCallback implements SurfaceHolder.Callback {
	final VideoView view;

	VideoViewSurfaceCallback(VideoView videoView) {
		view = videoView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		holder.setKeepScreenOn(true);
		if (view.mediaListener != null)
			view.mediaListener.surfaceChanged(holder, format, width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		view.surfaceHolder = holder;
		if (view.mediaListener != null)
			view.mediaListener.surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (view.mediaListener != null)
			view.mediaListener.surfaceDestroyed(holder);
	}
}
