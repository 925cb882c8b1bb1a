/*
 * Hosts the game list of one column, a search overlay and a floating circular menu of recently
 * joined videos. initView binds the views, and initData adds the GameListFragment once. Each
 * onResume closes any open menu, then rebuilds the button and a five-slot menu from the database.
 * EventBus events, received only between onStart and onStop, show the overlay and hide it again.
 * AppSettings.counter records that the overlay is open, so Back closes it instead of leaving.
 * Tapping a filled menu slot opens its video and closes the menu.
 */
package net.peltevel.video.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.widget.CircleMenuBuilder;
import net.peltevel.lib.basecommon.widget.LeftCenterButton;
import net.peltevel.lib.basecommon.widget.LeftCenterButtonBuilder;
import net.peltevel.lib.basecommon.widget.LeftCenterMenu;
import net.peltevel.lib.basecommon.widget.LeftCenterMenuBuilder;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.event.ShowSearchEvent;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.shapeimageview.CircularImageView;
import net.peltevel.video.ui.fragment.GameListFragment;
import net.peltevel.video.ui.fragment.MySearchFragment;
import net.peltevel.video.ui.widget.MyFrameLayout;

/**
 * The detail page of one column (extras column_type and game_name, from the column grid and the
 * home grid's "more"): GameListFragment with its platform tabs, the search overlay its head opens,
 * and the floating menu of the videos joined recently.
 */
public class DetailPageActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DetailPageActivity";

    MyFrameLayout menuView;
    private FrameLayout searchContainer;
    private MySearchFragment searchFragment;
    private DatabaseSession dbManager;
    private ImageLoader imageLoader;
    /**
     * Reused list that getVideoList clears and refills; initMenuButton and initLeftMenu read it
     * afterwards, so they must run after getVideoList.
     */
    private final LinkedList<BaseVideoBean> videos = new LinkedList<BaseVideoBean>();
    private LeftCenterButton leftCenterButton;
    private LeftCenterMenu leftCenterMenu;
    /**
     * The menu button's icon, indexed by the number of videos (1 to 5), as on the home screen.
     */
    private final int[] menuIcons = new int[]{R.drawable.menu_recent_1, R.drawable.menu_recent_1,
            R.drawable.menu_recent_2, R.drawable.menu_recent_3, R.drawable.menu_recent_4,
            R.drawable.menu_recent_5};

    @Override
    protected void initView() {
        setContentView(R.layout.detail_page);
        menuView = (MyFrameLayout) findViewById(R.id.detail_menu_layout);
        menuView.setCloseActionMenuListener(new DetailPageCloseListener(this));
        searchContainer = (FrameLayout) findViewById(R.id.fragment_container);
    }

    @Override
    protected void initData() {
        dbManager = DatabaseSession.getInstance(getApplicationContext());
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        // The list is added only when the container is empty. After a recreation the fragment
        // manager restores the old fragment, and adding again would stack a second list over it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container1) == null) {
            Bundle args = new Bundle();
            // Both extras are copied as strings; a missing extra is stored as null.
            args.putString("column_type", getIntent().getStringExtra("column_type"));
            args.putString("game_name", getIntent().getStringExtra("game_name"));
            GameListFragment gameListFragment = new GameListFragment();
            gameListFragment.setArguments(args);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the transaction being lost if the activity is then restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container1, gameListFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the activity is stopped never
        // reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A menu or button left open from before the activity paused is closed before new ones are
        // built.
        closeActionMenu();
        if (leftCenterButton != null) {
            leftCenterButton.close();
        }
        // getVideoList refills videos, which the two builders then read. With no videos nothing is
        // built, and the previous button, if any, stays closed.
        if (!getVideoList().isEmpty()) {
            initMenuButton();
            initLeftMenu();
        }
    }

    /**
     * The search icon of the head (TabsHeadView) opens the search overlay.
     */
    public void onEventMainThread(ShowSearchEvent event) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The overlay fragment is created once and later only shown again; hiding is done through
        // the container's visibility, not the fragment.
        if (searchFragment == null) {
            searchFragment = new MySearchFragment();
            transaction.add(R.id.fragment_container, searchFragment);
        } else {
            transaction.show(searchFragment);
        }
        transaction.commitAllowingStateLoss();
        // Marks the overlay as open; onKeyDown reads this mark.
        AppSettings.counter = SearchEvent.TYPE_FROM_HOMEPAGE;
        searchContainer.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(SearchEvent event) {
        // Only homepage-sourced events close the overlay; resetting the counter to 0 lets Back act
        // normally again.
        if (event.getType() == SearchEvent.TYPE_FROM_HOMEPAGE) {
            searchContainer.setVisibility(View.GONE);
            AppSettings.counter = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is open, Back posts the close event instead of finishing. This
        // activity receives that event itself, since it is registered while started.
        if (keyCode == KeyEvent.KEYCODE_BACK && AppSettings.counter == SearchEvent.TYPE_FROM_HOMEPAGE) {
            EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_HOMEPAGE));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The videos joined most recently, newest first, at most 5: the floating menu's items.
     */
    public LinkedList<BaseVideoBean> getVideoList() {
        videos.clear();
        dbManager.createTable(BaseVideoBean.class);
        // Sorted newest first by join_time, at most 5 rows from offset 0, so videos.size() ranges
        // from 0 to 5, which is the range menuIcons covers.
        videos.addAll(dbManager.query(BaseVideoBean.class, null, "join_time DESC", null, 5, 0));
        return videos;
    }

    final void closeActionMenu() {
        LogUtil.log(TAG, "closeActionMenu:");
        if (leftCenterMenu != null && leftCenterMenu.isOpen()) {
            leftCenterMenu.close(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only slots filled from a video carry a tag. An empty slot yields null here and just
        // closes the menu.
        BaseVideoBean clickBean = (BaseVideoBean) v.getTag(R.id.action_item);
        if (clickBean != null) {
            Navigator.openVideo(this, clickBean);
        }
        closeActionMenu();
    }

    private void initMenuButton() {
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.circle_menu_bottom_margin);
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.circle_menu_glow_size);
        int edgeMargin = getResources().getDimensionPixelOffset(R.dimen.circle_menu_edge_margin);
        int buttonSize = getResources().getDimensionPixelSize(R.dimen.circle_menu_btn_size);

        ImageView tipsView = new ImageView(this);
        // The icon is indexed by the video count; with 3 videos it picks menu_recent_3. onResume
        // calls this only with 1 to 5 videos, so index 0 is not reached from there.
        tipsView.setImageResource(menuIcons[videos.size()]);
        LayoutParams tipsIconLp = new LayoutParams(avatarSize, avatarSize);
        // The same params object sizes the icon and is also passed to the button builder below.
        tipsIconLp.setMargins(edgeMargin, edgeMargin, edgeMargin, bottomMargin);
        tipsView.setLayoutParams(tipsIconLp);

        leftCenterButton = new LeftCenterButtonBuilder(this)
                .setContentView(tipsView, new LayoutParams(buttonSize, buttonSize))
                .setBackground(R.drawable.left_center_glow)
                .setPosition(LeftCenterButton.POSITION_LEFT_CENTER)
                .setLayoutParams(tipsIconLp).build();
    }

    private void initLeftMenu() {
        int radius = getResources().getDimensionPixelSize(R.dimen.circle_menu_radius);
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.custom_item_size);
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.custom_item_margin);

        CircleMenuBuilder builder = new CircleMenuBuilder(this);
        builder.setBackgroundDrawable(getResources().getDrawable(R.drawable.sclv__bg_circular_selector));
        LayoutParams itemIconLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemIconLp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
        builder.setLayoutParams(new LayoutParams(itemWidth, itemWidth));
        List<View> items = new ArrayList<View>(5);
        // There are always five slots, whatever the count. With 2 videos, slots 0 and 1 get images
        // and tags, while slots 2 to 4 stay blank and untagged but still take clicks.
        for (int i = 0; i < 5; i++) {
            CircularImageView item = new CircularImageView(this);
            if (i < videos.size()) {
                // A video without anchor_img leaves its slot without an image but still tagged, so
                // it can still be opened.
                if (!TextUtils.isEmpty(videos.get(i).getAnchor_img())) {
                    item.setImageUrl(videos.get(i).getAnchor_img(), imageLoader);
                }
                item.setTag(R.id.action_item, videos.get(i));
            }
            item.setOnClickListener(this);
            // The one builder is reused: each build wraps the item just set, with the shared
            // background and size.
            items.add(builder.setContentView(item, itemIconLp).build());
        }
        // The items are placed around the button at the given radius, between start angle 100 and
        // end angle 260.
        leftCenterMenu = new LeftCenterMenuBuilder(this)
                .setItems(items)
                .setRadius(radius).setStartAngle(100)
                .setEndAngle(260)
                .attachTo(leftCenterButton).build();
        leftCenterMenu.setStateChangeListener(new DetailPageVisibilityListener(this));
    }
}
