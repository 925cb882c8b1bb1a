/*
 * Shows video beans in a RecyclerView as video_list_itemview rows with a thumbnail, name and
 * formatted view count. Rows whose bean is live online open the video on click; the others show
 * the overlay and a toast instead. The list is held by reference, so changes to it appear after
 * the owner notifies the adapter.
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

public class LiveVideoAdapter extends RecyclerView.Adapter {

    private String tag = LiveVideoAdapter.class.getSimpleName();

    Context context;

    private List<BaseVideoBean> videos;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    public LiveVideoAdapter(Context context, List<BaseVideoBean> items) {
        this.context = context;
        this.videos = items;
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    public LiveVideoViewHolder createHolder(ViewGroup parent, int viewType) {
        // The inflater is fetched from the stored context on each holder creation and stays null
        // until the first row is made.
        inflater = LayoutInflater.from(context);
        return new LiveVideoViewHolder(inflater.inflate(R.layout.video_list_itemview, parent, false));
    }

    public void bindHolder(LiveVideoViewHolder holder, int position) {
        BaseVideoBean bean = videos.get(position);
        // The default image is set first, so a null thumbnail, which clears a reused row's URL,
        // shows the launcher icon. An empty string still goes to setImageUrl.
        holder.thumbnail.setDefaultImageResId(R.drawable.ic_launcher);
        if (bean.getThumbnail() != null) {
            holder.thumbnail.setImageUrl(bean.getThumbnail(), imageLoader);
        } else {
            holder.thumbnail.setImageUrl(null, imageLoader);
        }
        // Overlay visibility and the click listener are both reset on every bind because holders
        // are recycled between online and offline beans.
        if (bean.isLive_online()) {
            holder.overlay.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new LiveVideoClickListener(this, bean));
        } else {
            holder.overlay.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new OfflineClickListener(this));
        }
        holder.nameView.setText(bean.getName());
        // DateUtils.formatCount turns the raw view count into display text.
        holder.viewsView.setText(DateUtils.formatCount(bean.getViews()));
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns LiveVideoViewHolder.
        bindHolder((LiveVideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
