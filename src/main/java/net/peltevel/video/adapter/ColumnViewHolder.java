/*
 * Binds one column row and opens its detail page on tap. The adapter puts the row's item on
 * clickView's tag at each bind; a tap reads it back, starts DetailPageActivity with the item's id
 * and name as extras, then logs a column event.
 */
package net.peltevel.video.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.bean.ColumnListVo;
import net.peltevel.video.common.StatEvents;
import net.peltevel.video.ui.activity.DetailPageActivity;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class ColumnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ColumnListAdapter adapter;
    public View clickView;
    public IYNetWorkImageView thumbnail;
    public TextView title;

    public ColumnViewHolder(ColumnListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        clickView = itemView.findViewById(R.id.container);
        // The holder itself is the listener, so onClick has to switch on the view id.
        clickView.setOnClickListener(this);
        thumbnail = (IYNetWorkImageView) itemView.findViewById(R.id.thumbnail);
        title = (TextView) itemView.findViewById(R.id.title);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.container:
                ColumnListVo.Item item = (ColumnListVo.Item) v.getTag();
                Intent intent = new Intent(adapter.context, DetailPageActivity.class);
                // The id goes under the key column_type, the same key PlatformViewHolder uses for
                // a column id.
                intent.putExtra("column_type", item.getId());
                intent.putExtra("game_name",item.getName());
                adapter.context.startActivity(intent);
                StatEvents.onEventColumn(adapter.context, item.getName());

                break;


        }
    }
}
