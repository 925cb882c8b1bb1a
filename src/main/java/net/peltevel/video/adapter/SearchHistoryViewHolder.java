/*
 * Row views for SearchHistoryAdapter, stored as the row view's tag.
 */
package net.peltevel.video.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchHistoryViewHolder {
     public TextView title;
     public ImageView thumbnail;
}
