/*
 * Shows a list of strings as ListView rows in the video_search_item layout, caching each row's
 * TextView in a StringViewHolder set as the view's tag. The list is held by reference, so changes
 * to it appear after the owner notifies the adapter.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.peltevel.video.R;

public class StringListAdapter extends BaseAdapter {

    private Context context;

    private List<String> items;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringViewHolder holder;
        if (convertView == null) {
            // A LayoutInflater is fetched from the context for each newly created row.
            convertView = LayoutInflater.from(context).inflate(R.layout.video_search_item, null);
            holder = new StringViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (StringViewHolder) convertView.getTag();
        }
        String name = items.get(position);
        holder.label.setText(name);
        return convertView;
    }

}
