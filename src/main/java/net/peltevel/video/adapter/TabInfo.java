/*
 * Immutable description of one pager tab: strip title, a tag, the fragment class to create and the
 * Bundle given it as arguments.
 */
package net.peltevel.video.adapter;

import android.os.Bundle;

public final class TabInfo {
    public final String title;
    public final String tag;
    public final Class<?> fragmentClass;
    public final Bundle args;

    public TabInfo(String title, String tag, Class<?> fragmentClass, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
