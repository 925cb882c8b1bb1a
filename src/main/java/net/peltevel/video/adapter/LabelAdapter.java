/*
 * Renders LabelBean rows in a list. Each row shows a letter circle or loaded icon, the label text,
 * its follow count, a formatted update time, a live status icon for ANCHOR plates, and a subscribe
 * button styled by the bean's subscribed flag. A row's views are found once when it is first
 * inflated and kept in a LabelViewHolder. The root and button get their listeners at that point
 * and read the current bean from view tags that every getView call resets. Subscribing goes
 * through the SubscribeManager created with this adapter as callback, and successful subscribe or
 * cancel results call refreshSubscribed.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.bean.event.ConcernRefreshEvent;
import net.peltevel.video.api.SubscribeCallback;
import net.peltevel.video.api.SubscribeManager;
import net.peltevel.video.shapeimageview.CircularImageView;

/**
 * 标签适配器
 *
 */
public class LabelAdapter extends BaseListAdapter<LabelBean> implements SubscribeCallback {

    private String tag = LabelAdapter.class.getSimpleName();

    private Drawable onlineDrawable;
    private Drawable offlineDrawable;

    /**
     * Package-visible so LabelSubscribeClickListener can call subscribe and unsubscribe on it.
     */
    SubscribeManager subscribeHelper;

    /**
     * When non-null, getView overrides each bean's subscribed flag by membership in this list.
     */
    private List<LabelBean> subscribedLabels;
    private ImageLoader imageLoader;

    public LabelAdapter(Context context, List<LabelBean> items, int layoutId) {
        super(context, items, layoutId);
        Resources resources = context.getResources();
        onlineDrawable = resources.getDrawable(R.drawable.bg_status_online);
        offlineDrawable = resources.getDrawable(R.drawable.bg_status_offline);
        // This adapter receives the subscribe and cancel results through SubscribeCallback.
        subscribeHelper = new SubscribeManager(context, this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    /**
     * Empties subscribedLabels. Whenever the list exists, the check that follows then finds it
     * empty and posts ConcernRefreshEvent(1) to the default EventBus. The list is redrawn in
     * either case.
     */
    public void refreshSubscribed() {
        if(subscribedLabels != null)
            subscribedLabels.clear();
        if(subscribedLabels != null && subscribedLabels.isEmpty()){
            EventBus.getDefault().post(new ConcernRefreshEvent(1));
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelBean labelBean = items.get(position);
        LabelViewHolder holder;
        // Only a fresh view gets a holder and listeners; the listeners take the bean from tags, so
        // recycled views need no new ones.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new LabelViewHolder();
            holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
            holder.placeholderIcon = (ImageView) convertView.findViewById(R.id.placeholder_icon);
            holder.avatar = (CircularImageView) convertView.findViewById(R.id.icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.liveIcon = (ImageView) convertView.findViewById(R.id.live_icon);
            holder.followCountView = (TextView) convertView.findViewById(R.id.follow_count);
            holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
            holder.subscribeButton = (ImageButton) convertView.findViewById(R.id.subscribe_bt);
            holder.subscribeButton.setOnClickListener(new LabelSubscribeClickListener(this));
            holder.root.setOnClickListener(new LabelTextClickListener(this));
            // Stored under the R.id.holder key rather than as the view's plain tag.
            convertView.setTag(R.id.holder, holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag(R.id.holder);
        }
        // Reset on every call so LabelTextClickListener on a recycled root reads the bean now
        // shown.
        holder.root.setTag(labelBean);
        String firstLetter;
        // Letter for the placeholder: X for null or empty text, else the first character
        // uppercased, e.g. music gives M.
        if (TextUtils.isEmpty(labelBean.getText())) {
            firstLetter = "X";
        } else {
            firstLetter = labelBean.getText().substring(0, 1).toUpperCase(Locale.getDefault());
        }
        TextDrawable circlePlaceholder = TextDrawable.builder()
                .buildRound(firstLetter, ColorGenerator.DEFAULT.getColor(firstLetter));
        // Visibility is set in both branches because views are recycled.
        if (TextUtils.isEmpty(labelBean.getIcon())) {
            holder.placeholderIcon.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            holder.placeholderIcon.setImageDrawable(circlePlaceholder);
        } else {
            holder.placeholderIcon.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setDefaultImageDrawable(circlePlaceholder);
            holder.avatar.setImageUrl(labelBean.getIcon(), imageLoader);
        }
        holder.nameView.setText(labelBean.getText());
        holder.followCountView.setText(String.valueOf(labelBean.getFollow_count()));
        // DateUtils formats the timestamp and a fixed suffix is appended.
        holder.updateTimeView.setText(DateUtils.formatTimestamp(labelBean.getUpdate_time()) + "更新");
        // Only ANCHOR plates show a status: flag 1 gets the online drawable and flag 2 the offline
        // one, while any other plate or flag clears the image so a recycled row keeps no stale
        // icon.
        if ("ANCHOR".equals(labelBean.getPlate()) && labelBean.getAnchor_live_flag() == 1) {
            holder.liveIcon.setImageDrawable(onlineDrawable);
        } else if ("ANCHOR".equals(labelBean.getPlate()) && labelBean.getAnchor_live_flag() == 2) {
            holder.liveIcon.setImageDrawable(offlineDrawable);
        } else {
            holder.liveIcon.setImageDrawable(null);
        }
        // With subscribedLabels set, isSubed is recomputed from it on every bind; without it the
        // bean keeps its own value, which a subscribe or cancel updates. contains matches using
        // LabelBean.equals.
        if (subscribedLabels != null && subscribedLabels.contains(labelBean)) {
            labelBean.setSubed(true);
        } else if (subscribedLabels != null) {
            labelBean.setSubed(false);
        }

        if (labelBean.isSubed()) {
            holder.subscribeButton.setBackgroundResource(R.drawable.bg_round_button);
            holder.subscribeButton.setImageResource(R.drawable.btn_concerned);
        } else {
            holder.subscribeButton.setBackgroundResource(R.drawable.bg_button);
            holder.subscribeButton.setImageResource(R.drawable.btn_concern);
        }
        // LabelSubscribeClickListener reads the bean from this tag when the button is tapped.
        holder.subscribeButton.setTag(labelBean);
        return convertView;
    }


    @Override
    public void onSubOk(int type) {
        refreshSubscribed();
    }

    /**
     * A failed subscribe or cancel changes nothing, and the type argument is ignored here as it is
     * in the success callbacks.
     */
    @Override
    public void onSubFailed(int type) {

    }

    @Override
    public void onCancelOk(int type) {
        refreshSubscribed();
    }

    @Override
    public void onCancelFailed(int type) {

    }


}
