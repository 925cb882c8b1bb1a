/*
 * Stops the fragment's swipe spinner when run, but only if the fragment is still added and
 * baseSwipeLayout exists, so a late run after detach does nothing.
 */
package net.peltevel.lib.basecommon.ui.fragment;

class RefreshStopRunnable implements Runnable {
    final EsBaseFragment fragment;

    RefreshStopRunnable(EsBaseFragment esBaseFragment) {
        fragment = esBaseFragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.baseSwipeLayout != null) {
            fragment.baseSwipeLayout.setRefreshing(false);
        }
    }
}
