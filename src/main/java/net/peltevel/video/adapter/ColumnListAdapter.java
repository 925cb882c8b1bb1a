/*
 * Feeds a RecyclerView with column items, each shown as an item_video1 row built by
 * ColumnViewHolder. onBindViewHolder writes the item into the row's click tag, thumbnail and
 * title, and ColumnViewHolder later reads that tag and the adapter's context to open the column
 * page. The context field is shared with the holders and is replaced by the parent's context
 * whenever a holder is created.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.ColumnListVo;

public class ColumnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly and changes to it show after a notify call.
     */
    private ArrayList<ColumnListVo.Item> items = new ArrayList<>();
    Context context;
    private ImageLoader imageLoader;

    public ColumnListAdapter(ArrayList<ColumnListVo.Item> items, Context context) {
        super();
        this.items = items;
        this.context = context;
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    public ColumnListVo.Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder builds a ColumnViewHolder for each
        // row.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ColumnFooterViewHolder) {
        } else if (holder instanceof ColumnViewHolder) {
            // The item goes on clickView's tag so the holder's click handler can read it back
            // without a position lookup.
            ColumnListVo.Item item = getItem(position);
            ((ColumnViewHolder) holder).clickView.setTag(item);
            ((ColumnViewHolder) holder).thumbnail.setImageUrl(item.getThumbnail(), imageLoader);
            ((ColumnViewHolder) holder).title.setText(item.getName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Holders read adapter.context when tapped, so it is refreshed here from the parent view.
        context = viewGroup.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case 1:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_video1, viewGroup, false);
                viewHolder = new ColumnViewHolder(this, itemView);
                break;

            case 2:
                // Inflated with no parent, so the layout params are set by hand to span the width
                // and wrap the height.
                View footerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_nodata, null);
                android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(layoutParams);
                viewHolder = new ColumnFooterViewHolder(this, footerView);
                break;
            default:

                View view_default = LayoutInflater.from(context).inflate(R.layout.item_video1, viewGroup, false);
                viewHolder = new ColumnViewHolder(this, view_default);

                break;

        }
        return viewHolder;
    }

}
