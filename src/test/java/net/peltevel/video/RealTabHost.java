package net.peltevel.video;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric. Robolectric's own TabHost shadow keeps the tabs
 * in a list and puts the tab indicators into the TabHost itself, not into its TabWidget, so the
 * bottom tabs of HomeActivity could neither be seen nor tapped. Named in robolectric.properties (shadows=)
 * with RealTabSpec.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** The same for its tab specs, which Robolectric's shadow keeps to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
