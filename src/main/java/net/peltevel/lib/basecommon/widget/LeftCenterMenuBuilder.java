/*
 * Collects the items, radius and arc of a fanned menu and creates it. build also links the menu to
 * the chosen button, so that a tap on the button toggles it. Without attachTo the menu has no
 * button, and open does nothing.
 */
package net.peltevel.lib.basecommon.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a LeftCenterMenu: its items, the radius and the arc (in degrees, see LeftCenterMenu) on
 * which they fan out around the button it is attached to.
 */
public class LeftCenterMenuBuilder {
    private List<View> items = new ArrayList<View>();
    /**
     * By default the radius is 100 pixels, and 90..270 fans the items in a half circle on the
     * button's right, from top to bottom.
     */
    private int radius = 100;
    private int startAngle = 90;
    private int endAngle = 270;
    private LeftCenterButton button;

    /** The menu takes its context from the views it is given; callers pass the activity. */
    public LeftCenterMenuBuilder(Context context) {
    }

    public LeftCenterMenuBuilder setItems(List<View> items) {
        // Copied, so later changes to the caller's list do not affect the menu.
        this.items = new ArrayList<View>(items);
        return this;
    }

    public LeftCenterMenuBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public LeftCenterMenuBuilder setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public LeftCenterMenuBuilder setEndAngle(int endAngle) {
        this.endAngle = endAngle;
        return this;
    }

    public LeftCenterMenuBuilder attachTo(LeftCenterButton button) {
        this.button = button;
        return this;
    }

    public LeftCenterMenu build() {
        LeftCenterMenu menu = new LeftCenterMenu(items, radius, startAngle, endAngle, button);
        if (button != null) {
            // Replaces any menu the button already had.
            button.setMenu(menu);
        }
        return menu;
    }
}
