/*
 * Shows search history entries in a list, each row showing its text and a thumbnail whose tap
 * reports the row position to an ItemClickCallback through SearchHistoryClickListener. The add,
 * remove and clear methods change items in place and then redraw.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.video.R;
import net.peltevel.video.db.table.SearchHistoryTable;

public class SearchHistoryAdapter extends BaseListAdapter<SearchHistoryTable> {


    /**
     * Package-visible for SearchHistoryClickListener; while it is null, thumbnail taps are
     * ignored.
     */
    ItemClickCallback itemClickListener;


    public SearchHistoryAdapter(Context context, List<SearchHistoryTable> items, int layoutId) {
        super(context, items, layoutId);
    }

    public void clearHistory()
    {
        items.clear();
        notifyDataSetChanged();
    }

    public void addHistories(List<SearchHistoryTable> newItems)
    {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addHistory(SearchHistoryTable history)
    {
        items.add(history);
        notifyDataSetChanged();
    }

    public void removeHistory(SearchHistoryTable history)
    {
        // Matches by equals; an entry not in the list leaves it unchanged, but the list still
        // redraws.
        items.remove(history);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchHistoryViewHolder viewHolder;
        // The holder is kept as the row view's plain tag, and the thumbnail's listener is added
        // once per new row.
        if (view == null) {
            view = inflater.inflate(layoutId, null);
            viewHolder = new SearchHistoryViewHolder();
            viewHolder.title = (TextView)view.findViewById(R.id.title);
            viewHolder.thumbnail = (ImageView) view.findViewById(R.id.history_thumbnail);
            view.setTag(viewHolder);
            viewHolder.thumbnail.setOnClickListener(new SearchHistoryClickListener(this));
        } else {
            viewHolder = (SearchHistoryViewHolder) view.getTag();
        }
        // A reused row must carry its current position in the thumbnail tag, or a tap would report
        // the row it was first made for.
        viewHolder.thumbnail.setTag(position);

        SearchHistoryTable history = items.get(position);

        viewHolder.title.setText(history.getHistory());
        viewHolder.thumbnail.setTag(position);
        return view;
    }
}
