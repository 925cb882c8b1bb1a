/*
 * Shows a platform heading with its title and icon, and opens that platform's detail page from its
 * detail button. The bean comes from the button's tag, set at bind.
 */
package net.peltevel.video.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.StatEvents;
import net.peltevel.video.ui.activity.DetailPageActivity;

public class PlatformViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeVideoAdapter adapter;
    public TextView title;
    public ImageView icon;
    public TextView detailButton;

    public PlatformViewHolder(HomeVideoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = (TextView) itemView.findViewById(R.id.home_platform_title);
        icon = (ImageView) itemView.findViewById(R.id.platform_icon);
        detailButton = (TextView) itemView.findViewById(R.id.platform_detail);
        detailButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        BaseVideoBean videoBean=   (BaseVideoBean) v.getTag();
        Intent intent = new Intent(adapter.context, DetailPageActivity.class);
        // The column id goes under column_type, the same key ColumnViewHolder gives
        // DetailPageActivity.
        intent.putExtra("column_type", videoBean.getColumn_id());
        // The name lookup shares the adapter's minus-one indexing: platform 1 reads
        // platformNames[0]. The same name goes to the intent and to StatEvents.onEventMore.
        intent.putExtra("game_name", adapter.platformNames[videoBean.getPlatform() - 1]);
        adapter.context.startActivity(intent);
        StatEvents.onEventMore(adapter.context, adapter.platformNames[videoBean.getPlatform() - 1]);

    }
}
