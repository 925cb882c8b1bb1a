/*
 * Caches the label TextView of a PromptWordAdapter row between binds.
 */
package net.peltevel.video.adapter;

import android.widget.TextView;

class PromptWordViewHolder {
    TextView label;
}
