/*
 * Lists PromptWord names in a BaseListAdapter, one TextView per row, with the holder stored as the
 * row's plain tag so recycled rows skip the lookup.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.video.R;
import net.peltevel.video.bean.PromptWord;

public class PromptWordAdapter extends BaseListAdapter<PromptWord> {
    public PromptWordAdapter(Context context, List<PromptWord> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromptWord word = items.get(position);
        PromptWordViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new PromptWordViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (PromptWordViewHolder) convertView.getTag();
        }
        // Only the name is shown, and a recycled row's label is overwritten on every call.
        holder.label.setText(word.getName());
        return convertView;
    }
}
