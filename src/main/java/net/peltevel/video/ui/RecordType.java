/*
 * Lists the four column categories in pager order. Each pairs the numeric column type with a title
 * string and a fragment class. All four use the same detail fragment, so the pages differ only in
 * labelType.
 */
package net.peltevel.video.ui;

import net.peltevel.video.R;
import net.peltevel.video.ui.fragment.HomeColumnDetailFragment;

/**
 * The column types of the column tab, one pager tab each, in this order. The label type is the
 * column_type sent to get_column_list.m (0 hot, 1 hand, 2 online, 3 offline, as in
 * StatEvents.onEventColumnFilter).
 */
public enum RecordType {
    HOT(0, R.string.game_type_hot, HomeColumnDetailFragment.class),
    HAND(1, R.string.game_type_hand, HomeColumnDetailFragment.class),
    ONLINE(2, R.string.game_type_online, HomeColumnDetailFragment.class),
    OFFLINE(3, R.string.game_type_offline, HomeColumnDetailFragment.class);

    /**
     * For every constant, labelType equals its declaration position (HOT 0 through OFFLINE 3), so
     * adding or reordering constants must keep the server values matching.
     */
    private final int labelType;
    private final int titleResId;
    private final Class<?> fragmentClass;

    RecordType(int labelType, int titleResId, Class<?> fragmentClass) {
        this.labelType = labelType;
        this.titleResId = titleResId;
        this.fragmentClass = fragmentClass;
    }

    public int getLabelType() {
        return labelType;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
