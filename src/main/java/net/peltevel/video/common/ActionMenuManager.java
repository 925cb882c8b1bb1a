/*
 * Builds a floating round button and a fan-shaped sub menu of up to five video avatars. Both are
 * laid over the current VideoActivity or DetailPageActivity and filled from that activity's video
 * list. getInstance keeps one instance per context. createMainButton must run before
 * createSubMenu, because the menu attaches to the button. Tapping an avatar reads the video stored
 * in its tag, opens it through Navigator, records an event and collapses the menu.
 */
package net.peltevel.video.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.widget.CircleMenuBuilder;
import net.peltevel.lib.basecommon.widget.LeftCenterMenu;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.shapeimageview.CircularImageView;
import net.peltevel.video.ui.activity.DetailPageActivity;

public class ActionMenuManager implements View.OnClickListener {

    /**
     * The single shared instance; it is replaced whenever getInstance gets a different context
     * object.
     */
    private static ActionMenuManager instance;
    /**
     * Videos shown in the sub menu, taken from the host activity. The list stays empty when the
     * context is neither activity type.
     */
    private LinkedList<BaseVideoBean> videos = new LinkedList<BaseVideoBean>();
    /**
     * Six main-button drawables, indexed by how many videos the list holds (0 to 5).
     */
    private int[] icons = new int[]{R.drawable.ic_share_color, R.drawable.ic_share_color, R.drawable.ic_signing_in, R.drawable.ic_sport, R.drawable.ic_ct, R.drawable.ic_ad01};
    private Context context;
    private Resources resources;
    private VideoActivity videoActivity;
    private DetailPageActivity detailActivity;

    private net.peltevel.lib.basecommon.widget.LeftCenterButton mainButton;
    private LeftCenterMenu subMenu;

    private int bottomMargin;
    private int buttonSize;
    private int margin;
    private int mainButtonSize;
    private int itemSize;
    private int radius;
    private int subButtonSize;
    private int subButtonMargin;

    private ImageLoader imageLoader;

    private ActionMenuManager(Context context) {
        this.context = context;
        this.resources = context.getResources();
        if (context instanceof VideoActivity) {
            videoActivity = (VideoActivity) context;
            videos = videoActivity.getVideoList(false);
        } else if (context instanceof DetailPageActivity) {
            detailActivity = (DetailPageActivity) context;
            videos = detailActivity.getVideoList();
        }
        imageLoader = net.peltevel.lib.image.ImageLoaderManager.getInstance().getImageLoader();
        // Sizes are read from dimension resources once here and reused by both create methods.
        bottomMargin = resources.getDimensionPixelSize(R.dimen.main_bottom_margin);
        buttonSize = resources.getDimensionPixelSize(R.dimen.main_button_size);
        margin = resources.getDimensionPixelOffset(R.dimen.margin_video_action_menu);
        mainButtonSize = resources.getDimensionPixelSize(R.dimen.main_button_over_size);
        itemSize = resources.getDimensionPixelSize(R.dimen.sub_button_size);
        radius = resources.getDimensionPixelSize(R.dimen.radius);
        subButtonSize = resources.getDimensionPixelSize(R.dimen.sub_buttom_icon_size);
        subButtonMargin = resources.getDimensionPixelSize(R.dimen.sub_buttom_margin);
    }

    /**
     * One instance per screen: a call from another activity than the last one's builds a new
     * instance for it (the menu is laid over that activity and lists its videos).
     */
    public static ActionMenuManager getInstance(Context context) {
        // Contexts are compared by identity. The same activity reuses the menu, and any other
        // context rebuilds it with that context's list.
        if (instance == null || instance.context != context) {
            instance = new ActionMenuManager(context);
        }
        return instance;
    }

    private BaseVideoBean getVideo(int index) {
        BaseVideoBean videoBean = null;
        try {
            // An index past the end is caught and yields null. createSubMenu relies on this to
            // leave slots empty when there are fewer than five videos.
            videoBean = videos.get(index);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return videoBean;
    }

    public LinkedList<BaseVideoBean> getVideos() {
        // Returns the list object the manager holds, not a copy.
        return videos;
    }

    public LinkedList<BaseVideoBean> loadVideos(boolean change) {
        // Replaces the held list with the activity's fresh one. This needs an instance built for a
        // VideoActivity, since only that constructor branch sets videoActivity.
        videos = videoActivity.getVideoList(change);
        return videos;
    }

    public void setMainButtonVisibility(int visibility) {
        if (mainButton != null) {
            LogUtil.debug("ActionButtonUtils", "visibility:" + visibility);
            mainButton.setVisibility(visibility);
        }
    }

    public void createMainButton() {
        ImageView imageView = new ImageView(context);
        // The icon reflects the video count. icons has six entries, so this index is in range only
        // while the list holds at most five videos.
        imageView.setImageDrawable(resources.getDrawable(icons[videos.size()]));
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        // Left, top and right use the shared margin; the bottom uses its own value.
        buttonLayoutParams.setMargins(margin, margin, margin, bottomMargin);
        imageView.setLayoutParams(buttonLayoutParams);

        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(mainButtonSize, mainButtonSize);
        // This button must exist before createSubMenu runs, which attaches its menu to it.
        mainButton = new net.peltevel.lib.basecommon.widget.LeftCenterButtonBuilder(context)
                .setContentView(imageView, llp)
                .setBackground(R.drawable.ic_zy).setPosition(4)
                .setLayoutParams(buttonLayoutParams)
                .build();
    }

    /**
     * Does nothing when no menu exists or it is already closed. The flag chooses an animated or
     * instant close, whereas collapseSubMenu always animates.
     */
    public void closeSubMenu(boolean animator) {
        if (subMenu != null) {
            if (subMenu.isOpen()) {
                LogUtil.debug("ActionButtonUtils", "closeActionMenu animation");
                subMenu.close(animator);
            }

        }
    }

    public void createSubMenu() {
        CircleMenuBuilder builder = new CircleMenuBuilder(context);
        builder.setBackgroundDrawable(resources.getDrawable(R.drawable.circle_zk));
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        buttonLayoutParams.setMargins(subButtonMargin, subButtonMargin, subButtonMargin, subButtonMargin);
        builder.setLayoutParams(new FrameLayout.LayoutParams(subButtonSize, subButtonSize));

        // There are always five slots, whatever the list size. Slots without a video get an image
        // view but no tag, so clicking them only collapses the menu.
        ArrayList<View> views = new ArrayList<View>(5);
        CircularImageView icon;
        for (int i = 0; i < 5; i++) {
            icon = new CircularImageView(context);
            if (getVideo(i) != null) {
                if (!TextUtils.isEmpty(getVideo(i).getAnchor_img())) {
                    // The image is loaded through the shared Volley ImageLoader. An empty anchor
                    // image leaves the slot blank.
                    icon.setImageUrl(getVideo(i).getAnchor_img(), imageLoader);
                }
                // The tag carries the video to onClick.
                icon.setTag(R.id.sub_button, getVideo(i));
            }
            // The same builder and layout params object are reused for every slot. Each build()
            // wraps the icon at subButtonSize, inset by subButtonMargin.
            views.add(builder.setContentView(icon, buttonLayoutParams).build());
            icon.setOnClickListener(this);
        }

        // Items spread over the arc from 100 to 260 degrees around mainButton, so mainButton must
        // already be built.
        subMenu = new net.peltevel.lib.basecommon.widget.LeftCenterMenuBuilder(context)
                .setItems(views)
                .setRadius(radius).setStartAngle(100).setEndAngle(260)
                .attachTo(mainButton)
                .build();
    }

    public void dismissMainButton() {
        if (mainButton != null) {
            LogUtil.debug("ActionButtonUtils", "closeActionMenu: leftCenterButton !=null");
            // Closes only the button; an open sub menu is left as is.
            mainButton.close();
        }
    }

    public void collapseSubMenu() {
        if (subMenu != null) {
            if (subMenu.isOpen()) {
                LogUtil.debug("ActionButtonUtils", "closeActionMenu");
                subMenu.close(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is null for slots with no video, which skip navigation and the event.
        BaseVideoBean video = (BaseVideoBean) v.getTag(R.id.sub_button);
        if (video != null) {
            Navigator.openVideo(context, video);
            StatEvents.onEventLiveList(videoActivity);
        }
        // Runs on every click, so the fan closes both after choosing a video and after tapping an
        // empty slot.
        this.collapseSubMenu();
    }
}
