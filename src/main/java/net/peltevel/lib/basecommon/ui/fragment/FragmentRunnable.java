package net.peltevel.lib.basecommon.ui.fragment;

/**
 * Runs fragment.onMainThreadTask on whichever thread posts this.
 */
class FragmentRunnable implements Runnable {
    final EsBaseFragment fragment;

    FragmentRunnable(EsBaseFragment finishJumpFragment) {
        fragment = finishJumpFragment;
    }

    @Override
    public void run() {
        fragment.onMainThreadTask();
    }
}
