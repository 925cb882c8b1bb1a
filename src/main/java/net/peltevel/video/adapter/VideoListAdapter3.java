/*
 * Feeds a RecyclerView with video beans shown as item_video3 cards through VideoViewHolder3. Each
 * bind puts the bean on both the card container's tag and the thumbnail's tag, since the holder
 * opens the video from whichever of the two is tapped. The context field is replaced from the
 * parent whenever a holder is created, and holders use it to navigate.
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

public class VideoListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list; the adapter reads the caller's list directly, so the
     * caller must call a notify method after changing it.
     */
    private ArrayList<BaseVideoBean> items = new ArrayList<>();
    Context context;
    private ImageLoader imageLoader;

    public VideoListAdapter3(ArrayList<BaseVideoBean> list, Context context) {
        super();
        items = list;
        this.context = context;

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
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
        // Every position is type 1, so every row becomes an item_video3 card.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FooterViewHolder) {

        } else if (holder instanceof VideoViewHolder3) {
            // The name is parsed as HTML while the anchor name is set as plain text.
            BaseVideoBean item = getItem(position);
            ((VideoViewHolder3) holder).container.setTag(item);
            ((VideoViewHolder3) holder).thumbnail.setImageUrl(item.getThumbnail(), imageLoader);
            ((VideoViewHolder3) holder).thumbnail.setTag(item);
            ((VideoViewHolder3) holder).platform.setText(item.getPlate_form());
            ((VideoViewHolder3) holder).title.setText(Html.fromHtml(item.getName()));
            ((VideoViewHolder3) holder).anchorName.setText(item.getAnchor_name());
            ((VideoViewHolder3) holder).views.setText(DateUtils.formatCount(item.getViews()));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case 1:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_video3, viewGroup, false);
                viewHolder = new VideoViewHolder3(this, itemView);
                break;

            case 2:
                // Inflated with no parent, so width-matching, height-wrapping params are set by
                // hand.
                View footerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_nodata, null);
                android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(layoutParams);
                viewHolder = new FooterViewHolder(this, footerView);
                break;
            default:

                View view_default = LayoutInflater.from(context).inflate(R.layout.item_video1, viewGroup, false);
                viewHolder = new VideoViewHolder3(this, view_default);
                break;

        }
        return viewHolder;
    }

}
