/*
 * Shows followed anchors in a RecyclerView, one card per Anchor, each card opening the anchor's
 * live video through AnchorFollowClickListener. Each card shows the thumbnail from the network, or
 * a round letter drawable when there is none, plus the name and a save time when one is set.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;
import java.util.Locale;

import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.Anchor;

public class AnchorListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; addAnchors appends into it.
     */
    private List<Anchor> anchors;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * Package-visible so AnchorFollowCallback can open videos with it.
     */
    Context context;

    public AnchorListAdapter(Context context, List<Anchor> anchors)
    {
        this.context = context;
        this.anchors = anchors;
        this.inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Override
    public int getItemCount() {
        return anchors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from inflateHolder, which ignores viewType and always builds an
        // AnchorViewHolder, so the cast holds.
        bindHolder((AnchorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }


    public AnchorViewHolder inflateHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.video_item_anchor_follow_card, parent, false);
        return new AnchorViewHolder(v);
    }




    public void bindHolder(AnchorViewHolder holder, int position)
    {
        Anchor anchor = anchors.get(position);

        // A new listener per bind captures this position's anchor, so a recycled card never opens
        // the item it showed before.
        holder.container.setOnClickListener(new AnchorFollowClickListener(this, anchor));


        String firstLetter;
        // TextUtils.isEmpty also covers null; for example "alice" gives "A", while a null or empty
        // name gives "X".
        if (TextUtils.isEmpty(anchor.getName()))
            firstLetter = "X";
        else
            firstLetter = anchor.getName().substring(0, 1).toUpperCase(Locale.getDefault());

        TextDrawable drawable = TextDrawable.builder()
                .buildRound(firstLetter, ColorGenerator.DEFAULT.getColor(firstLetter));


        // Both visibilities are set on every bind because a recycled card may carry the other
        // state; the letter drawable is also passed to the avatar as its default image.
        if (TextUtils.isEmpty(anchor.getThumbnail()))
        {
            holder.placeholder.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            holder.placeholder.setImageDrawable(drawable);
        }
        else {
            holder.placeholder.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setDefaultImageDrawable(drawable);
            holder.avatar.setImageUrl(anchor.getThumbnail(), imageLoader);
        }

        holder.title.setText(anchor.getName());

        if (anchor.getSave_time() == 0)
            holder.saveTime.setVisibility(View.GONE);
        else
        {
            // recycled views may have been hidden for an item without a save time
            holder.saveTime.setVisibility(View.VISIBLE);
            holder.saveTime.setText(DateUtils.formatTimestamp(anchor.getSave_time()));
        }
    }

    public void addAnchors(List<Anchor> newAnchors)
    {
        // Appends at the end and redraws the whole list.
        anchors.addAll(newAnchors);
        notifyDataSetChanged();
    }

}
