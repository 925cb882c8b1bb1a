/*
 * Keeps the VideoActivitys it was built with and starts that object's loadingAnimation each time
 * it runs.
 */
package net.peltevel.video.play.ui;

/**
 * When run, only starts loadingAnimation.
 */
class StartLoadingAnimationRunnable implements Runnable {
	final VideoActivitys activitys;

	StartLoadingAnimationRunnable(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void run() {
		activitys.loadingAnimation.start();
	}
}
