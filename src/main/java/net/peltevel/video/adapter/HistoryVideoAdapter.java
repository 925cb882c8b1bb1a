/*
 * Lists history videos in an AdapterView, reusing rows through a HistoryViewHolder stored under
 * tag_first. Each bind puts the row's bean under tag_second for HistoryItemClickListener and on
 * the delete button's tag for HistoryDeleteListener, which removes it from items and the database
 * and then calls notifyDataSetChanged. The two listeners are made once per inflated row and read
 * the bean only from these tags, so the tags must be set on every bind, not only when the row is
 * created.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.HashMap;
import java.util.List;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;

public class HistoryVideoAdapter extends BaseListAdapter<BaseVideoBean> {

    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    private ImageLoader imageLoader;

    public HistoryVideoAdapter(Context context, List<BaseVideoBean> items, int layoutId) {
        super(context, items, layoutId);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BaseVideoBean videoBean = items.get(position);
        HistoryViewHolder holder;
        if (convertView == null) {
            // Holder and listeners are created only for a fresh row; a recycled row keeps them,
            // and only its tags and texts change below.
            convertView = inflater.inflate(layoutId, null);
            holder = new HistoryViewHolder();
            holder.thumbnail = (NetworkImageView) convertView.findViewById(R.id.history_thumbnail);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.title = (TextView) convertView.findViewById(R.id.history_title);

            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.views = (TextView) convertView.findViewById(R.id.history_views);
            holder.updateTime = (TextView) convertView.findViewById(R.id.update_time);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_button);
            holder.deleteButton.setOnClickListener(new HistoryDeleteListener(this)
            );
            convertView.setTag(R.id.tag_first, holder);
            convertView.setOnClickListener(new HistoryItemClickListener(this));


        } else {
            holder = (HistoryViewHolder) convertView.getTag(R.id.tag_first);
        }

        // Set on every bind, recycled rows included, so a tap opens the anchor of the bean now
        // shown rather than the one first bound.
        convertView.setTag(R.id.tag_second, videoBean);
        holder.deleteButton.setTag(videoBean);
        holder.title.setText(videoBean.getName());
        // The stored update time becomes display text through DateUtils.formatTimestamp.
        holder.updateTime.setText(DateUtils.formatTimestamp(videoBean.getUpdate_time()));

        // With a null thumbnail URL, the default image is set and a reused row's URL is cleared.
        if (videoBean.getThumbnail() != null) {
            holder.thumbnail.setImageUrl(videoBean.getThumbnail(), imageLoader);
        } else {
            holder.thumbnail.setDefaultImageResId(R.drawable.video_default_image);
            holder.thumbnail.setImageUrl(null, imageLoader);
        }

        // The duration view is hidden when the duration is not above zero; else it shows the
        // duration, given in seconds.
        if (videoBean == null || !(videoBean.getDuration() > 0.0)) {
            holder.duration.setVisibility(View.GONE);
        } else {
            holder.duration.setVisibility(View.VISIBLE);
            // Seconds become milliseconds before formatting: a duration of 2.5 becomes 2500, and
            // the cast drops any fraction of a millisecond.
            holder.duration.setText(DateUtils.formatDuration((long) (videoBean.getDuration() * 1000)));
        }

        // The view count goes through DateUtils.formatCount, the same formatter the other video
        // adapters use.
        holder.views.setText(DateUtils.formatCount(videoBean.getViews()));

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }



}
