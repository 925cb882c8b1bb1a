/*
 * Shows a mixed RecyclerView of video beans whose platform value is also the view type: -1 gets a
 * label card, 1 an advertise card and any other value a video card. Only platform 0 items are
 * filled with thumbnail, live icon, texts and a click listener; other cards keep what their layout
 * holds.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;

public class VideoListAdapter2 extends RecyclerView.Adapter {

    /**
     * The caller's list itself; addVideos and addVideo append into it.
     */
    private List<BaseVideoBean> videos;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * Package-visible so VideoClickListener2 can open videos with it.
     */
    Context context;

    public VideoListAdapter2(Context context, List<BaseVideoBean> videos) {

        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for items of the same view type, so a platform 0
        // holder is never rebound to another platform.
        return videos.get(position).getPlatform();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder is a VideoViewHolder2 whatever its layout, so the cast holds.
        bindHolder((VideoViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }


    public VideoViewHolder2 inflateHolder(ViewGroup parent, int viewType) {
        VideoViewHolder2 viewHolder = null;
        // For example platform 0 and an unlisted platform such as 2 both fall to default and get
        // the video card layout.
        switch (viewType) {
            case -1: {
                View v = inflater.inflate(R.layout.video_item_label_card, parent, false);
                viewHolder = new VideoViewHolder2(v);
                break;
            }
            case 1:{
                View v = inflater.inflate(R.layout.video_item_advertise_card, parent, false);
                viewHolder = new VideoViewHolder2(v);
                break;
            }
            default: {
                View v = inflater.inflate(R.layout.video_item_video_card, parent, false);
                viewHolder = new VideoViewHolder2(v);
                break;
            }
        }
        return viewHolder;
    }




    public void bindHolder(VideoViewHolder2 holder, int position) {
        BaseVideoBean video = videos.get(position);

        if (video.getPlatform() == 0)
        {
            // A new listener per bind captures this item's bean.
            holder.container.setOnClickListener(new VideoClickListener2(this, video));
            // The default image and the URL are set on every bind, null included, so a reused card
            // gets them afresh each time.
            holder.thumbnail.setDefaultImageResId(R.drawable.placehold);
            if (video.getThumbnail() != null)
                holder.thumbnail.setImageUrl(video.getThumbnail(), imageLoader);
            else
                holder.thumbnail.setImageUrl(null, imageLoader);

            // The live flag picks the live icon; anything else gets the gray play icon.
            if (video.isLive_online())
                holder.liveIcon.setImageResource(R.drawable.icon_live);
            else
                holder.liveIcon.setImageResource(R.drawable.icon_gray_play);

            holder.title.setText(video.getName());
            holder.column.setText(video.getColumn_name());
            holder.anchorName.setText(video.getAnchor_name());
            holder.views.setText(DateUtils.formatCount(video.getViews()));
            holder.platform.setText(video.getPlate_form());
        }
    }

    /**
     * Appends at the end and redraws the whole list.
     */
    public void addVideos(List<BaseVideoBean> newVideos)
    {
        videos.addAll(newVideos);
        notifyDataSetChanged();
    }

    public void addVideo(BaseVideoBean video)
    {
        videos.add(video);
        notifyDataSetChanged();
    }

}
