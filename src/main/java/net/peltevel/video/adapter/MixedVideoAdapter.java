/*
 * Feeds a ListView with two row kinds chosen by each bean's layout_type. Type 0 is a video row
 * showing the thumbnail, name, column, anchor, view count and platform, and it opens the video
 * when tapped. Type 1 is a divider row whose tap posts a home tab event. setCurrentId picks one
 * bean id whose row is collapsed the next time getView builds it.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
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

public class MixedVideoAdapter extends BaseListAdapter<BaseVideoBean> {

    /**
     * Null until setCurrentId is called; a null id never equals a bean id, so no row collapses. A
     * new value reaches rows already on screen only when they are next built.
     */
    private String currentId;

    private ImageLoader imageLoader;

    public MixedVideoAdapter(Context context, List<BaseVideoBean> items, int layoutId) {
        super(context, items, layoutId);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    /**
     * ListView requires item types in 0 to getViewTypeCount() - 1, so every bean's layout_type
     * must be 0 or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        BaseVideoBean bean = items.get(position);
        // The raw layout_type becomes the view type, so ListView recycles rows only into rows of
        // the same kind.
        return bean.getLayout_type();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseVideoBean bean = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                MixedVideoViewHolder holder;
                if (convertView == null) {
                    // A new video row gets its holder, kept under R.id.holder, and a single click
                    // listener that reads the bean from the root's R.id.id tag.
                    convertView = inflater.inflate(layoutId, null);
                    holder = new MixedVideoViewHolder();
                    holder.root = (RelativeLayout) convertView.findViewById(R.id.album_root);
                    holder.thumbnail = (IYNetWorkImageView) convertView.findViewById(R.id.album_thumbnail);
                    holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
                    holder.columnView = (TextView) convertView.findViewById(R.id.column_view);
                    holder.anchorView = (TextView) convertView.findViewById(R.id.anchor_view);
                    holder.viewsView = (TextView) convertView.findViewById(R.id.album_views);
                    holder.platformView = (TextView) convertView.findViewById(R.id.platform_view);
                    convertView.setTag(R.id.holder, holder);
                    holder.root.setOnClickListener(new MixedVideoClickListener(this));
                } else {
                    holder = (MixedVideoViewHolder) convertView.getTag(R.id.holder);
                }
                // Reset on every call so a recycled root opens the bean now shown.
                holder.root.setTag(R.id.id, bean);
                // The default image is set before any URL, so an empty thumbnail, which clears a
                // reused row's URL, shows the launcher icon.
                holder.thumbnail.setDefaultImageResId(R.drawable.ic_launcher);
                String thumbnail = bean.getThumbnail();
                if (!StringUtils.isEmpty(thumbnail)) {
                    holder.thumbnail.setImageUrl(thumbnail, imageLoader);
                } else {
                    holder.thumbnail.setImageUrl(null, imageLoader);
                }
                holder.titleView.setText(bean.getName());
                holder.columnView.setText(bean.getColumn_name());
                holder.anchorView.setText(bean.getAnchor_name());
                // Counts pass through DateUtils.formatCount before display.
                holder.viewsView.setText(DateUtils.formatCount(bean.getViews()));
                holder.platformView.setText(bean.getPlate_form());
                break;
            case 1:
                // Dividers carry no per-bean data, so a recycled divider view is returned
                // untouched; its listener goes on the container once.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.divider_item_empty, null);
                    DividerViewHolder divider = new DividerViewHolder();
                    divider.view = convertView.findViewById(R.id.container);
                    divider.view.setOnClickListener(new HomeTabsClickListener(this));
                }
                break;
            default:
                break;
        }
        // The current video's row is shrunk to 1 px and hidden instead of removed, so positions
        // stay aligned with items; any other row gets its height and visibility back, as a reused
        // view may have been that row. bean.getId() must not be null here.
        if (bean.getId().equals(currentId)) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            convertView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
