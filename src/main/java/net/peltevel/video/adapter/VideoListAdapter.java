/*
 * Shows videos in a RecyclerView where position 0 is the header type, built as a HeaderView, and
 * every later position is a video row that opens its video when tapped. addVideos appends each
 * page to the constructor's list and redraws everything. The first call also prepends an empty
 * BaseVideoBean so the header takes a slot in getItemCount.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.ui.widget.HeaderView;

public class VideoListAdapter extends RecyclerView.Adapter {

	private String tag = VideoListAdapter.class.getSimpleName();

	Context context;

	private List<BaseVideoBean> videos;

	private LayoutInflater inflater;

	private ImageLoader imageLoader;

	private HeaderView headerView;

	private boolean firstPage;

	public VideoListAdapter(Context context, List<BaseVideoBean> items) {
		this.context = context;
		this.videos = items;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoaderManager.getInstance().getImageLoader();
		firstPage = true;
	}

	public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
		VideoViewHolder holder;
		// viewType goes back through getItemViewType as if it were a position: 0 maps to 0 and 1
		// to 1, so a header holder is built only for the header type.
		if (getItemViewType(viewType) == 0) {
			headerView = new HeaderView(context);
			holder = new HeaderViewHolder(this, headerView);
		} else {
			holder = new VideoViewHolder(inflater.inflate(R.layout.video_list_itemview, parent, false));
		}
		return holder;
	}

	public void addVideos(List<BaseVideoBean> items) {
		// 首次添加时，在首位插入头部占位项
		if (firstPage) {
			// The placeholder goes into the caller's list; it reaches position 0 only if the
			// constructor's list was empty.
			items.add(0, new BaseVideoBean());
			firstPage = false;
		}
		videos.addAll(items);
		notifyDataSetChanged();
	}

	public void bindHolder(VideoViewHolder holder, int position) {
		if (holder.getItemViewType() == 1) {
			// Binding position 5 refreshes the header once one exists; header rows themselves bind
			// nothing.
			if (position == 5 && headerView != null) {
				headerView.refreshView();
			}
			BaseVideoBean bean = videos.get(position);
			holder.itemView.setOnClickListener(new VideoClickListener(this, bean));
			holder.thumbnail.setDefaultImageResId(R.drawable.ic_launcher);
			holder.thumbnail.setImageUrl(bean.getThumbnail(), imageLoader);
			holder.nameView.setText(bean.getName());
			holder.viewsView.setText(DateUtils.formatCount(bean.getViews()));
		}
	}

	@Override
	public int getItemCount() {
		return videos.size();
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((VideoViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

}
