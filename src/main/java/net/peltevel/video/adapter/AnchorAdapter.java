/*
 * Binds each anchor in the list to a follow_list_item_view row. A row shows an avatar loaded from
 * the anchor's thumbnail URL or a round letter placeholder, the anchor's name, an online or
 * offline status drawable, and a follow button, each wired with listeners built for that row. The
 * constructor ensures the Anchor table and seeds concernedAnchors with rows whose concerned_mark
 * is 1. refreshConcerned repeats that read later. The adapter passes itself to the FollowManager
 * it creates, so follow results come back through the FollowListener methods.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.event.ConcernRefreshEvent;
import net.peltevel.video.api.FollowManager;
import net.peltevel.video.api.FollowListener;

/**
 * RecyclerView adapter over the anchor list, kept by reference rather than copied. It also
 * receives follow callbacks from FollowManager, and each one re-reads the concerned anchors.
 */
public class AnchorAdapter extends RecyclerView.Adapter implements FollowListener {
    Context context;

    List<Anchor> anchors;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    /**
     * Loaded once in the constructor and shared by every row's status icon.
     */
    private Drawable onlineDrawable;
    private Drawable offlineDrawable;

    FollowManager subscribeHelper;

    private DatabaseSession dataStore;
    /**
     * Never reassigned, so only clear and addAll change its contents; it holds anchors whose
     * database row has concerned_mark = 1.
     */
    private List<Anchor> concernedAnchors = new ArrayList<Anchor>();

    public AnchorAdapter(Context context, List<Anchor> anchors) {
        this.context = context;
        this.anchors = anchors;

        inflater = LayoutInflater.from(context);

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        Resources resources = context.getResources();
        onlineDrawable = resources.getDrawable(R.drawable.bg_status_online);
        offlineDrawable = resources.getDrawable(R.drawable.bg_status_offline);

        // Passing this registers the adapter for FollowManager's success and failure callbacks.
        subscribeHelper = new FollowManager(context, this);

        dataStore = DatabaseSession.getInstance(context);
        dataStore.createTable(Anchor.class);

        concernedAnchors.addAll(dataStore.query(Anchor.class, "concerned_mark = 1", null, null, 0, 0));
    }


    public FollowViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        return new FollowViewHolder(inflater.inflate(R.layout.follow_list_item_view, parent, false));
    }

    /**
     * Rebuilds concernedAnchors from the database. If none remain, it posts
     * ConcernRefreshEvent(1) to the default EventBus. Every row is then redrawn.
     */
    public void refreshConcerned() {
        if(concernedAnchors != null)
            concernedAnchors.clear();
        dataStore.createTable(Anchor.class);
        concernedAnchors.addAll(dataStore.query(Anchor.class, "concerned_mark = 1", null, null, 0, 0));
        if(concernedAnchors.size() == 0 || concernedAnchors.isEmpty()){
            EventBus.getDefault().post(new ConcernRefreshEvent(1));
        }
        notifyDataSetChanged();
    }

    public void bindHolder(final FollowViewHolder holder, int position) {
        final Anchor anchor = anchors.get(position);
        // Listeners are recreated on every bind, so a recycled row acts on the anchor now bound
        // rather than the one it first showed.
        holder.container.setOnClickListener(new AnchorClickListener(this, anchor));
        holder.followButton.setOnClickListener(new AnchorDeleteListener(this, anchor));
        String firstLetter;
        // A null or empty name falls back to X; otherwise the first character is uppercased in the
        // default locale, e.g. alice gives A, and ColorGenerator.DEFAULT picks the circle colour
        // from that letter.
        if (TextUtils.isEmpty(anchor.getName())) {
            firstLetter = "X";
        } else {
            firstLetter = anchor.getName().substring(0, 1).toUpperCase(Locale.getDefault());
        }
        TextDrawable circlePlaceholder = TextDrawable.builder()
                .buildRound(firstLetter, ColorGenerator.DEFAULT.getColor(firstLetter));
        // Both branches set both visibilities because rows are recycled; with a URL, the letter
        // circle is set as the avatar's default image.
        if (TextUtils.isEmpty(anchor.getThumbnail())) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            holder.icon.setImageDrawable(circlePlaceholder);
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setDefaultImageDrawable(circlePlaceholder);
            holder.avatar.setImageUrl(anchor.getThumbnail(), imageLoader);
        }
        holder.title.setText(anchor.getName());
        if (anchor.isLive_online()) {
            holder.status.setImageDrawable(onlineDrawable);
        } else {
            holder.status.setImageDrawable(offlineDrawable);
        }
            // The follow button gets the same background and image on every row, whatever the
            // anchor's follow state.
            holder.followButton.setBackgroundResource(R.drawable.bg_round_button);
            holder.followButton.setImageResource(R.drawable.btn_concern);

        holder.followButton.setTag(anchor);
    }


    /**
     * All four follow callbacks run the same full refresh and ignore position.
     */
    @Override
    public void onFollowFailed(int position) {
        refreshConcerned();
    }

    @Override
    public void onFollowed(int position) {
        refreshConcerned();
    }

    @Override
    public void onUnfollowed(int position) {
        refreshConcerned();
    }

    @Override
    public void onUnfollowFailed(int position) {
        refreshConcerned();
    }


    @Override
    public int getItemCount() {
        return anchors.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a FollowViewHolder.
        bindHolder((FollowViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
