/*
 * Fills grid cells with video beans, each showing thumbnail, title, platform text, anchor name and
 * view count. Views are cached in a GridViewHolder kept in the cell's plain tag, so a recycled
 * cell skips the lookups and is only rebound. The image loader comes from the shared
 * ImageLoaderManager.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.StringUtils;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class VideoGridAdapter extends BaseListAdapter<BaseVideoBean> {

    /**
     * Holds the holder of the cell being bound; it is reassigned at the start of each getView
     * call, so its value matters only within that call.
     */
    private GridViewHolder holder = null;

    private Context viewContext;

    private ImageLoader imageLoader;

    public VideoGridAdapter(Context context, List<BaseVideoBean> items,
                            int layoutId) {
        super(context, items, layoutId);
        this.viewContext = context;

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh cell is inflated with no parent and its views are looked up once, then stored in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new GridViewHolder();

            holder.thumbnail = (IYNetWorkImageView) convertView.findViewById(R.id.thumbnail);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.platform = (TextView) convertView.findViewById(R.id.platform);
            holder.anchorName = (TextView) convertView.findViewById(R.id.anchor_name);
            holder.views = (TextView) convertView.findViewById(R.id.views);

            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }


        BaseVideoBean item = items.get(position);

        // The default image is set on every bind. An empty thumbnail URL is not passed to the
        // loader but clears a reused row's URL, so the default image shows.
        holder.thumbnail.setDefaultImageResId(R.drawable.video_default_image);
        if (!StringUtils.isEmpty(item.getThumbnail())) {
            holder.thumbnail.setImageUrl(item.getThumbnail(), imageLoader);
        } else {
            holder.thumbnail.setImageUrl(null, imageLoader);
        }
        holder.title.setText(item.getName());
        holder.views.setText(String.valueOf(item.getViews()));

        holder.platform.setText(item.getPlate_form());
        holder.title.setText(item.getName());

        holder.anchorName.setText(item.getAnchor_name());
        // This formatted count replaces the plain number written above, so formatCount decides
        // what the cell shows.
        holder.views.setText(DateUtils.formatCount(item.getViews()));

        return convertView;
    }


}
