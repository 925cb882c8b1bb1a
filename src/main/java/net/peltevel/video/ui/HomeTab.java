/*
 * Lists the home screen's three bottom tabs. Each constant bundles its tab index, title string,
 * icon drawable and the class of the fragment that fills it, all read through plain getters.
 */
package net.peltevel.video.ui;

import net.peltevel.video.R;
import net.peltevel.video.ui.fragment.HomeTabsFragment;
import net.peltevel.video.ui.fragment.HomeTabsFragment2;
import net.peltevel.video.ui.fragment.UserFragment;

/**
 * The bottom tabs of HomeActivity, in tab order. The value is the tab index, as
 * StatEvents.onEventTabBar counts them: 0 main, 1 column, 2 mine.
 */
public enum HomeTab {
    HOME(0, R.string.tab_home, R.drawable.tab_icon_home, HomeTabsFragment.class),
    RECORD(1, R.string.tab_record, R.drawable.tab_icon_record, HomeTabsFragment2.class),
    MINE(2, R.string.tab_mine, R.drawable.tab_icon_mine, UserFragment.class);

    /**
     * For every constant, value matches the declaration position, so reordering the constants
     * without changing their values would break that match.
     */
    private final int value;
    private final int titleRes;
    private final int iconRes;
    /**
     * Typed Class<?>, so the compiler does not check that it names a fragment.
     */
    private final Class<?> fragmentClass;

    HomeTab(int value, int titleRes, int iconRes, Class<?> fragmentClass) {
        this.value = value;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public int getValue() {
        return value;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
