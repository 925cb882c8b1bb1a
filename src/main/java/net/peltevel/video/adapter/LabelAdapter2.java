/*
 * Shows labels in a list view with a letter or network avatar, update time, follower count and a
 * follow star, and sends subscribe or cancel requests through SubscribeManager. Row views are
 * inflated once and their holders kept in a tag, and the two listeners made with each row read the
 * current LabelBean from view tags reset on every bind. The adapter is itself the
 * SubscribeCallback, and a successful subscribe or cancel clears the subscribed list and redraws.
 */
package net.peltevel.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;
import java.util.Locale;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.api.SubscribeCallback;
import net.peltevel.video.api.SubscribeManager;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.shapeimageview.CircularImageView;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.common.SocialLogin;

public class LabelAdapter2 extends BaseListAdapter<LabelBean>
                        implements SubscribeCallback {


    /**
     * Package-visible so LabelSubscribeListener can call it.
     */
    SubscribeManager subscribeManager;
    /**
     * The context LabelClickListener opens search with; set only by the five-argument constructor.
     */
    Context navigationContext;
    private ImageLoader imageLoader;
    /**
     * When non-null, decides the star shown for every bound label; see getView.
     */
    private List<LabelBean> labels;
    private HomeActivity homeActivity;
    private int displayMode;
    private SocialLogin socialLogin;

    /**
     * Leaves subscribeManager, imageLoader and navigationContext null. getView's listeners and avatar
     * loading need the five-argument constructor.
     */
    public LabelAdapter2(Context context, List<LabelBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    
    /**
     * activity must be a HomeActivity, or the cast throws ClassCastException. One context serves
     * the base adapter, navigation, SocialLogin and SubscribeManager, which gets this adapter as
     * its callback.
     */
    public LabelAdapter2(Context context, List<LabelBean> items, int layoutId, Activity activity, int displayMode) {
        this(context, items, layoutId);
        this.homeActivity = (HomeActivity) activity;
        this.navigationContext = context;
        this.displayMode = displayMode;
        socialLogin = new SocialLogin(context, activity);
        subscribeManager = new SubscribeManager(context, this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    /**
     * The labels shown as subscribed.
     */
    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public void clearLabels()
    {
        LogUtil.debug("DiscoverLabelsAdapter", "notifyData");
        // labels may still be null from the constructors; the list is emptied in place, so a
        // caller holding the same list sees it empty too.
        if (labels != null)
        {
            labels.clear();
        }
        notifyDataSetChanged();
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LabelViewHolder2 viewHolder;
        LabelBean label = items.get(position);
        // On first use the holder is built and both listeners attached; on reuse the holder comes
        // back from the tag stored under R.id.viewholder, listeners included.
        if (view == null){
            view = inflater.inflate(this.layoutId, null);
            viewHolder = new LabelViewHolder2();
            viewHolder.container = (RelativeLayout) view.findViewById(R.id.label_container);
            viewHolder.icon = (ImageView) view.findViewById(R.id.label_icon);
            viewHolder.avatar = (CircularImageView) view.findViewById(R.id.label_avatar);
            viewHolder.title = (TextView)view.findViewById(R.id.label_title);
            viewHolder.updateTime = (TextView)view.findViewById(R.id.update_time);
            viewHolder.followCount = (TextView)view.findViewById(R.id.follow_count);
            viewHolder.followButton = (ImageButton) view.findViewById(R.id.label_follow_button);
            viewHolder.followButton.setOnClickListener(new LabelSubscribeListener(this));
            viewHolder.container.setOnClickListener(new LabelClickListener(this));
            view.setTag(R.id.viewholder, viewHolder);
        }else{
            viewHolder = (LabelViewHolder2) view.getTag(R.id.viewholder);
        }
        // Tagging the container and the button with the current bean on each bind lets the shared
        // listeners act on the label now shown, not the one the view was made for.
        viewHolder.container.setTag(label);
        String firstLetter;
        // isEmpty also covers null; for example "music" gives "M", while a null or empty text
        // gives "X".
        if (TextUtils.isEmpty(label.getText()))
            firstLetter = "X";
        else
            firstLetter = label.getText().substring(0, 1).toUpperCase(Locale.getDefault());
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(firstLetter, ColorGenerator.DEFAULT.getColor(firstLetter));

        // Both visibilities are reset on each bind, since a reused row may be in the other state;
        // the letter drawable is given to the avatar as its default image.
        if (TextUtils.isEmpty(label.getIcon()))
        {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.avatar.setVisibility(View.GONE);
            viewHolder.icon.setImageDrawable(drawable);
        }
        else {
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.avatar.setVisibility(View.VISIBLE);
            viewHolder.avatar.setDefaultImageDrawable(drawable);
            viewHolder.avatar.setImageUrl(label.getIcon(), imageLoader);
        }

        viewHolder.title.setText(label.getText());
        // The formatted timestamp is followed by a fixed suffix.
        viewHolder.updateTime.setText(DateUtils.formatTimestamp(label.getUpdate_time()) + "更新");
        viewHolder.followCount.setText(String.valueOf(label.getFollow_count()));
        // With labels set, the subscribed state is recomputed from it on each bind; without it
        // the bean keeps its flag, which the server's list and a subscribe or cancel set.
        if (labels != null && labels.contains(label))
            label.setSubed(true);
        else if (labels != null)
            label.setSubed(false);

        // The star and its background follow the flag settled just above, a filled star with the
        // cancel-style background marking a subscribed label.
        if (label.isSubed())
        {
            viewHolder.followButton.setBackgroundResource(R.drawable.video_cancel_fav_left_bg_selector);
            viewHolder.followButton.setImageResource(R.drawable.video_starfill);
        }
        else
        {
            viewHolder.followButton.setBackgroundResource(R.drawable.video_left_cell_bg_selector);
            viewHolder.followButton.setImageResource(R.drawable.video_star);
        }
        viewHolder.followButton.setTag(label);

        return view;
    }

    /**
     * The type argument is ignored. A successful subscribe or cancel clears labels and redraws;
     * failures change nothing.
     */
    @Override
    public void onSubOk(int type) {
        clearLabels();
    }

    @Override
    public void onSubFailed(int type) {

    }

    @Override
    public void onCancelOk(int type) {
        clearLabels();
    }

    @Override
    public void onCancelFailed(int type) {

    }
}
