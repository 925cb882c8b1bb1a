/*
 * A one-method contract returning whichever fragment the implementer treats as current.
 */
package net.peltevel.video.tab;

import android.support.v4.app.Fragment;

/**
 * Supplies the fragment that is current (for a pager: the one on screen).
 */
public interface FragmentProvider {
    Fragment getFragment();
}
