package net.peltevel.video.ui.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the activities that host fragments and dialog fragments (PagerActivity).
 */
public abstract class DialogFragmentActivity extends FragmentActivity {
}
