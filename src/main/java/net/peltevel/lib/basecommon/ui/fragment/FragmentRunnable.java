/*
 * Runnable that calls the fragment's onMainThreadTask on whichever thread runs it.
 */
package net.peltevel.lib.basecommon.ui.fragment;

class FragmentRunnable implements Runnable {
    final EsBaseFragment fragment;

    FragmentRunnable(EsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onMainThreadTask();
    }
}
