/*
 * Caches the label TextView of a StringListAdapter row between binds.
 */
package net.peltevel.video.adapter;

import android.widget.TextView;

class StringViewHolder {
    TextView label;
}
