/*
 * Lets callers react when a menu opens or closes.
 */
package net.peltevel.lib.basecommon.widget;

/**
 * Told when a LeftCenterMenu opens and closes.
 */
public interface MenuShowListener {
    void onMenuShow(LeftCenterMenu menu);

    void onMenuHide(LeftCenterMenu menu);
}
