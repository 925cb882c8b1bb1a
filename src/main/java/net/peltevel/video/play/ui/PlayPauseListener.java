/*
 * Play/pause button. The state is checked before toggling, so pausing keeps the controls up two
 * minutes and resuming uses three seconds.
 */
package net.peltevel.video.play.ui;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {

	public void onClick(View view) {
		if (controller.mediaPlayer.isPlaying())
			controller.show(120000);
		else
			controller.showDefault();
		controller.togglePlay();
	}

	final VideoController controller;

	PlayPauseListener(VideoController controller) {
		this.controller = controller;
	}
}
