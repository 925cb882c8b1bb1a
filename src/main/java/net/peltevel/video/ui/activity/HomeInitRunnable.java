/*
 * Runnable whose run method calls HomeActivity.initUpdate; it holds no state besides the activity.
 */
package net.peltevel.video.ui.activity;

class HomeInitRunnable
    implements Runnable
{

    final HomeActivity activity;

    HomeInitRunnable(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.initUpdate();
    }
}
