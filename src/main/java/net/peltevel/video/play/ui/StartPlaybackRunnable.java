package net.peltevel.video.play.ui;

/**
 * When run, only starts loadingAnimation.
 */
class StartPlaybackRunnable implements Runnable {
	final VideoActivitys activitys;

	StartPlaybackRunnable(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void run() {
		activitys.loadingAnimation.start();
	}
}
