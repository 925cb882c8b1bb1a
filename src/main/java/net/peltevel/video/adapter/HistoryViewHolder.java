/*
 * Caches the views of one history row; HistoryVideoAdapter stores it under tag_first and fills it
 * on every getView call.
 */
package net.peltevel.video.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class HistoryViewHolder {

    public NetworkImageView thumbnail;
    public TextView duration;
    public TextView title;
    public TextView subtitle;
    public TextView views;
    public TextView updateTime;
    public ImageView deleteButton;
}
