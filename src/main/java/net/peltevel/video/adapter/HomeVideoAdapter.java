/*
 * Drives the home RecyclerView, where each bean's platform value picks the row kind: -2 header, -1
 * banner pager, 0 video card, any other value a platform heading. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it by holder class. Platform values from
 * 1 upward index platformNames and platformIcons, which PlatformViewHolder also reads. The context
 * field is set only when a holder is created, and the holders use it to start screens.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;

public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BaseVideoBean> items = new ArrayList<>();
    Context context;
    /**
     * Indexed by platform minus one, so platform 1 maps to the first name; it must stay in the
     * same order as platformIcons.
     */
    String[] platformNames = new String[]{"英雄联盟", "Dota2", "炉石传说", "手游综合",
            "风暴英雄", "格斗游戏"
    };
    /**
     * Six icons matching platformNames position for position.
     */
    private int[] platformIcons = new int[]{
            R.drawable.home_icon1, R.drawable.home_icon2, R.drawable.home_icon3, R.drawable.home_icon4, R.drawable.home_icon5, R.drawable.home_icon6,
    };
    private ImageLoader imageLoader;

    public HomeVideoAdapter(ArrayList<BaseVideoBean> list) {
        super();
        items = list;

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    public ArrayList<BaseVideoBean> getItems() {
        return items;
    }

    public BaseVideoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The platform value doubles as the view type, so rows with equal platform share recycled
        // holders.
        return items.get(position).getPlatform();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HomeVideoViewHolder) {
            // The default image is set before the URL so a missing or failed image falls back to
            // it, and the bean goes on the thumbnail's tag for the click handler. Name and anchor
            // name are parsed as HTML.
            BaseVideoBean item = getItem(position);

            ((HomeVideoViewHolder) holder).thumbnail.setDefaultImageResId(R.drawable.video_default_image);
            ((HomeVideoViewHolder) holder).thumbnail.setImageUrl(item.getThumbnail(), imageLoader);
            ((HomeVideoViewHolder) holder).thumbnail.setTag(item);
            ((HomeVideoViewHolder) holder).title.setText(Html.fromHtml(item.getName()));

            ((HomeVideoViewHolder) holder).platform.setText(item.getPlate_form());
            ((HomeVideoViewHolder) holder).anchorName.setText(Html.fromHtml(item.getAnchor_name()));
            ((HomeVideoViewHolder) holder).views.setText(DateUtils.formatCount(item.getViews()));
        } else if (holder instanceof PlatformViewHolder) {
            // Platform 3, for example, gives index 2, the third name and home_icon3. The bean goes
            // on the detail button's tag for PlatformViewHolder.
            BaseVideoBean item = getItem(position);

            ((PlatformViewHolder) holder).detailButton.setTag(item);
            ((PlatformViewHolder) holder).title.setText(platformNames[item.getPlatform() - 1]);
            ((PlatformViewHolder) holder).icon.setImageResource(platformIcons[item.getPlatform() - 1]);
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).refreshBanners();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Taken from the parent, since the constructor receives no context.
        context = viewGroup.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == -2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_header, viewGroup, false);
            viewHolder = new HomeHeaderViewHolder(this, view);
        } else if (viewType == -1) {
            View view_banner = LayoutInflater.from(context).inflate(R.layout.item_home_banner_holder, viewGroup, false);
            viewHolder = new BannerViewHolder(view_banner);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_video3, viewGroup, false);
            viewHolder = new HomeVideoViewHolder(this, view);
        } else {
            // Any type other than -2, -1 and 0 becomes a platform heading.
            View view_platform = LayoutInflater.from(context).inflate(R.layout.item_home_platform, viewGroup, false);
            viewHolder = new PlatformViewHolder(this, view_platform);
        }

        return viewHolder;

    }

}
