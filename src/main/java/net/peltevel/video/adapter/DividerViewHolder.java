/*
 * Holds the clickable container view of a divider row built by MixedVideoAdapter.
 */
package net.peltevel.video.adapter;

import android.view.View;

class DividerViewHolder {

    public View view;
}
