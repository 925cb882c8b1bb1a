/*
 * Shows the detail page of a video. A header holds the title, view count, anchor avatar, name,
 * column and follow icon, and a list of recommended videos follows it. Arguments read in onCreate
 * supply the video id, column id and display values. buildRequest turns these values and a page
 * number into the recommended-list request, and parseResponse decodes each response into a
 * DataList. The followed anchors are read from the local database into concernedAnchors once the
 * view exists, and the FollowListener callbacks keep that list in step; the follow icon and
 * bindAnchor both test against it. A floating title bar appears once the header scrolls under it,
 * and the shared floating menu is rebuilt when the view is created and on each rotation.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.ui.fragment.BaseFloatSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.FollowManager;
import net.peltevel.video.api.FollowListener;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.common.ActionMenuManager;
import net.peltevel.video.common.StatEvents;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.shapeimageview.CircularImageView;

/**
 * 视频详情列表布局的fragment
 */
public class VideoDetailListFragment extends
        BaseFloatSwipeRefreshFragment<BaseVideoBean, PageData<BaseVideoBean>>
        implements
        View.OnClickListener,
        FollowListener
{

    // 数据
    private int viewsCount;
    private BaseVideoBean currentVideo;
    private String videoName;
    private String anchorName;
    /**
     * These start as empty strings, but onCreate overwrites them with Bundle.getString, which
     * returns null for a missing key.
     */
    private String liveId = "";
    private String columnId = "";
    String anchorId = "";
    private String apiUrl = "";
    /**
     * Avatar URL of the bound anchor, or empty when that anchor has none. It stays null until
     * bindAnchor runs and is handed to VideoActivity for the thumbnail and the anchor detail view.
     */
    private String thumbnailUrl;
    private long videoTime;

    // 界面
    private LinearLayout headerLayout;
    private LinearLayout topLayout;
    private LinearLayout anchorLayout;
    private FrameLayout floatContainer;
    private TextView viewsText;
    private TextView titleText;
    private TextView subtitleText;
    private View dividerView;
    private ImageView followIcon;
    private TextView floatTitleText;

    /**
     * Loaded once in onFragmentAttached. updateFollowIcon swaps between this and
     * unfollowedDrawable.
     */
    private Drawable followedDrawable;
    private Drawable unfollowedDrawable;

    private CircularImageView avatarImage;

    private TextView nameText;

    // 0，推荐
    private int requestType;
    /**
     * Null until createAdapter runs, which is why onCreate checks it before passing the current
     * video id.
     */
    private BaseListAdapter<BaseVideoBean> videoAdapter;
    /**
     * True until the first response has been parsed. While it is true, onScroll does not toggle
     * the float title from the header position.
     */
    private boolean firstPage = true;

    private ActionMenuManager floatMenuManager;

    String logTag;
    private Resources resources;

    private TextView columnNameText;

    private ImageView placeholderImage;

    /**
     * The anchor that a follow-icon click acts on and that onFollowed and onUnfollowed add or
     * remove. When it is null, a follow-icon click does nothing.
     */
    Anchor currentAnchor;
    /**
     * Filled in onPostViewCreated from rows with concerned_mark = 1. contains and remove match
     * entries through Anchor.equals.
     */
    private List<Anchor> concernedAnchors;

    private FollowManager followManager;

    private ImageLoader imageLoader;

    private DatabaseSession dbHelper;

    /**
     *
     * 构造方法
     */
    public VideoDetailListFragment()
    {
        logTag = VideoDetailListFragment.class.getSimpleName();
        concernedAnchors = new ArrayList<Anchor>();
    }

    /**
     * Records the anchor as viewed and fills the anchor part of the header. A null anchor leaves
     * everything unchanged.
     */
    void bindAnchor(Anchor anchor)
    {
        if (anchor != null)
        {
            dbHelper.createTable(Anchor.class);
            // Stamps the anchor with the current time and history mark before the save, so both
            // the update and the insert carry these values.
            anchor.setSave_time(System.currentTimeMillis());
            anchor.setHistory_mark(1);
            List<Anchor> savedAnchor = new ArrayList<Anchor>();
            // Reads every saved anchor so that List.contains can test for an existing row with
            // Anchor.equals. Each call therefore reads the whole table.
            savedAnchor.addAll(dbHelper.queryAll(Anchor.class));
            if (savedAnchor.contains(anchor))
            {
                // An existing row is updated with just the save_time and history_mark columns
                // named here, while a new anchor is inserted whole.
                dbHelper.update(anchor, new String[] { "save_time", "history_mark" });
            }
            else
            {
                dbHelper.insert(anchor);
            }

            if (!TextUtils.isEmpty(anchor.getName()))
            {
                nameText.setText(anchor.getName());
            }

            if (!TextUtils.isEmpty(anchor.getColumn_name()))
            {
                columnNameText.setText(anchor.getColumn_name());
            }

            if (!TextUtils.isEmpty(anchor.getThumbnail()))
            {
                avatarImage.setImageUrl(anchor.getThumbnail(), imageLoader);
                placeholderImage.setVisibility(View.GONE);
                avatarImage.setVisibility(View.VISIBLE);
                thumbnailUrl = anchor.getThumbnail();
            }
            else
            {
                thumbnailUrl = "";
                // Fallback avatar letter: the first character of the name, upper-cased in the
                // device locale, or X when the name is empty. For example, a name starting with m
                // gives M, and ColorGenerator picks the tile color from that letter.
                String first = TextUtils.isEmpty(anchor.getName()) ? "X" : anchor.getName().substring(0, 1).toUpperCase(Locale.getDefault());
                TextDrawable drawable = TextDrawable.builder().build(first, ColorGenerator.DEFAULT.getColor(first));
                placeholderImage.setVisibility(View.VISIBLE);
                placeholderImage.setImageDrawable(drawable);
                avatarImage.setVisibility(View.GONE);
            }
            // Runs on both branches, so the activity receives an empty string when the anchor has
            // no avatar.
            updateActivityThumbnail(thumbnailUrl);

            // 根据是否关注来显示
            if (concernedAnchors.size() > 0 && concernedAnchors.contains(anchor))
            {
                // The icon reflects membership in the list loaded from the database, not a field
                // of the anchor itself.
                updateFollowIcon(true);
            }
            else
            {
                updateFollowIcon(false);
            }
        }
    }

    /**
     * Forwards only while the fragment is added and visible, so getActivity() is non-null for the
     * VideoActivity cast. An update made while the fragment is hidden is not forwarded.
     */
    private void updateActivityThumbnail(String url)
    {
        if (isAdded() && isVisible())
        {
            ((VideoActivity) getActivity()).setAnchorThumbnail(url);
        }
    }

    private void loadAnchorInfo()
    {
        DataServiceHelper.execute(new VideoDetailAnchorRequestListener(this));
    }

    /**
     * Assumes the host is a VideoActivity. It passes the current thumbnailUrl, which is still null
     * if bindAnchor has not run yet.
     */
    private void openAnchorDetail()
    {
        ((VideoActivity) getActivity()).showAnchorDetail(thumbnailUrl);
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater)
    {
        // Inflated with a null parent, so LayoutInflater does not apply layout params from a
        // parent. The views found below are kept as fields for bindAnchor and onInitData.
        View headerView = inflater.inflate(R.layout.layout_video_detail_header, null);
        topLayout = (LinearLayout) headerView.findViewById(R.id.top_layout);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.video_info_layout);
        titleText = (TextView) headerView.findViewById(R.id.video_title_text);
        followIcon = (ImageView) headerView.findViewById(R.id.iv_fllow);
        anchorLayout = (LinearLayout) headerView.findViewById(R.id.ll_anchor_detail);
        subtitleText = (TextView) headerView.findViewById(R.id.video_subtitle_text);
        viewsText = (TextView) headerView.findViewById(R.id.views_count_text);
        dividerView = headerView.findViewById(R.id.divider_view);
        // 头像
        avatarImage = (CircularImageView) headerView.findViewById(R.id.Iv_headIcon);

        // 头像占位符
        placeholderImage = (ImageView) headerView.findViewById(R.id.Iv_logo_placeholder);

        // 昵称
        nameText = (TextView) headerView.findViewById(R.id.tv_anchor_name);
        // 频道
        columnNameText = (TextView) headerView.findViewById(R.id.tv_column_name);

        return headerView;
    }

    @Override
    public BaseAdapter createAdapter(List<BaseVideoBean> list)
    {
        // Every row uses the item_video_grid layout. The adapter is kept so that onCreate can mark
        // the current video id.
        videoAdapter = new MixedVideoAdapter(getActivity(), list, R.layout.item_video_grid);
        return videoAdapter;
    }

    @Override
    protected ApiRequest buildRequest(int page, boolean refresh,
            Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        ApiRequest request = null;
        // requestType is never assigned in this class, so it stays 0. Any other value would leave
        // the request null.
        switch (requestType)
        {
        case 0:
            // 获取推荐列表
            Map<String, Object> hotMaps = new HashMap<String, Object>();
            // liveId and columnId come from the arguments and may be null if those keys were
            // missing. The page size is Limits.maxSize.
            hotMaps.put("live_id", liveId);
            hotMaps.put("page_num", page);
            hotMaps.put("page_size", Limits.maxSize);
            hotMaps.put("column_id", columnId);
            String url = UrlParamUtil.appendParams("/api/v3/gvideo/get_rec_live_list.m", hotMaps);
            url = ApiUrls.buildUrlWithSession(url, true);
            request = new ApiRequest(url, null, listener, errorListener);
            break;
        }
        return request;
    }

    @Override
    protected PageResult<PageData<BaseVideoBean>> parseResponse(String response)
    {
        LogUtil.debug(logTag, "parserResponse:" + response);

        // Both the count and the page size are set to the number of items received. For example, a
        // page of 12 videos gives count 12 and page size 12. A failed response, or one without
        // items, yields an empty list instead of an error.
        PageData<BaseVideoBean> dataObj = new DataList<BaseVideoBean>();
        List<BaseVideoBean> videos = new ArrayList<BaseVideoBean>();
        ItemsBean<BaseVideoBean> items = new Gson().fromJson(response,
                new VideoDetailListItemsToken(this).getType());

        if (items != null && items.isSuccess() && items.getItems() != null)
        {
            videos.addAll(items.getItems());
        }
        dataObj.setList(videos);
        dataObj.setCount(videos.size());
        dataObj.setPageSize(videos.size());
        PageResult<PageData<BaseVideoBean>> result = new PageResult<PageData<BaseVideoBean>>(
                dataObj);

        // Cleared after any parsed response, successful or not, so that onScroll starts toggling
        // the float title.
        firstPage = false;

        return result;
    }

    @Override
    protected void onError(VolleyError error)
    {
    }

    @Override
    protected void onFragmentAttached()
    {
        super.onFragmentAttached();

        // 获取资源
        resources = getActivity().getResources();
        // 关注按钮图片
        followedDrawable = resources.getDrawable(R.drawable.follow_yes);
        unfollowedDrawable = resources.getDrawable(R.drawable.follow_no);
    }

    @Override
    protected void onPostViewCreated()
    {
        super.onPostViewCreated();
        // 查询各种信息
        loadAnchorInfo();
        // 查询已关注的anchor
        concernedAnchors.clear();
        dbHelper.createTable(Anchor.class);
        concernedAnchors.addAll(dbHelper.query(Anchor.class, "concerned_mark = 1", null, null, 0, 0));
    }

    @Override
    protected void setupListView()
    {
        super.setupListView();

        listView.setBackgroundColor(resources
                .getColor(R.color.slidingmenu_background));
        listView.setDivider(resources.getDrawable(R.drawable.shape_divider_popular));
        // A 0.5 dp divider converted to pixels for the current screen density.
        listView.setDividerHeight(DeviceInfo.dpToPx(getActivity(), 0.5f));

        contentContainer.setBackgroundColor(resources
                .getColor(R.color.slidingmenu_background));
        setFooterBackground(R.drawable.shape_footer_background);
        setFooterTextColor(resources.getColor(R.color.footer_text_color));
        listView.setHeaderDividersEnabled(false);
    }

    @Override
    protected void onViewInit(View view)
    {
        super.onViewInit(view);

        // Pull-to-refresh is turned off for this list.
        setRefreshEnabled(false);

        // 悬浮标题布局
        floatContainer = (FrameLayout) view.findViewById(R.id.float_header_container);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View headerView = inflater.inflate(R.layout.layout_float_detail_header, null);
        floatTitleText = (TextView) headerView.findViewById(R.id.tv_float_title);

        // The float bar is 50 dp tall and as wide as its container. onScroll decides whether it is
        // shown.
        int height = DeviceInfo.dpToPx(getActivity(), 50);
        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        floatContainer.addView(headerView, flp);

    }

    @Override
    public void onFollowFailed(int which)
    {

    }

    /**
     * Adds currentAnchor to the followed list and shows the followed icon. There is no duplicate
     * check, and onUnfollowed removes only one occurrence.
     */
    @Override
    public void onFollowed(int which)
    {

        concernedAnchors.add(currentAnchor);
        updateFollowIcon(true);
    }

    /**
     * Only swaps the image. concernedAnchors is changed by the follow callbacks, not here.
     */
    public void updateFollowIcon(boolean follow){
        followIcon.setImageDrawable(follow ? followedDrawable
                : unfollowedDrawable);
    }

    @Override
    public void onUnfollowed(int which)
    {

        concernedAnchors.remove(currentAnchor);
        updateFollowIcon(false);
    }

    @Override
    public void onUnfollowFailed(int which)
    {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // The action depends on membership in concernedAnchors, not on the icon: a followed anchor
        // is unfollowed, and any other anchor is followed and logged as a follow event. The list
        // and the icon change only in onFollowed and onUnfollowed, not in this handler.
        case R.id.iv_fllow:
            // 关注
            if (currentAnchor != null)
            {
                // 判断是否已关注
                if (concernedAnchors.size() > 0
                        && concernedAnchors.contains(currentAnchor))
                {
                    followManager.deleteFollow(currentAnchor);
                }
                else
                {
                    followManager.addFollow(currentAnchor);
                    StatEvents.onEventFollow(getActivity());
                }
            }
            break;
        case R.id.ll_anchor_detail:
            // Opens the anchor detail with whatever thumbnailUrl bindAnchor last stored.
            openAnchorDetail();
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // 隐藏菜单并销毁
        if (floatMenuManager != null)
        {
            floatMenuManager.closeSubMenu(true);
            floatMenuManager.dismissMainButton();

            int orientationState = newConfig.orientation;
            LogUtil.debug(logTag, "onConfigurationChanged:" + orientationState);
            if (orientationState == Configuration.ORIENTATION_LANDSCAPE)
            {
                // 更新视频列表
                List<?> videoMenuBeans = floatMenuManager
                        .loadVideos(true);
                if (!videoMenuBeans.isEmpty())
                {
                    floatMenuManager.createMainButton();
                    floatMenuManager.createSubMenu();
                }
                floatMenuManager.setMainButtonVisibility(View.GONE);
            }
            else if (orientationState == Configuration.ORIENTATION_PORTRAIT)
            {
                // 更新视频列表
                List<?> videoMenuBeans = floatMenuManager
                        .loadVideos(false);
                if (!videoMenuBeans.isEmpty())
                {
                    floatMenuManager.createMainButton();
                    floatMenuManager.createSubMenu();
                }

                floatMenuManager.setMainButtonVisibility(View.VISIBLE);
            }
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 提取视频环境
        Bundle data = getArguments();
        // The database session, follow manager and image loader are created before the arguments
        // are read, so they exist even when the fragment has no arguments. bindAnchor and
        // onPostViewCreated both rely on dbHelper.
        dbHelper = DatabaseSession.getInstance(getActivity());
        // 初始化关注管理器
        followManager = new FollowManager(getActivity(), this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        if (data != null)
        {
            // The video_current value must be a serialized BaseVideoBean, or the cast throws
            // ClassCastException.
            currentVideo = (BaseVideoBean) data.getSerializable("video_current");

            // A missing int or long key reads as 0, and a missing string key as null.
            viewsCount = data.getInt("views_count");
            videoName = data.getString("name");
            anchorName = data.getString("anchor_name");
            liveId = data.getString("video_id");
            columnId = data.getString("column_id");
            anchorId = data.getString("anchor_id");
            apiUrl = data.getString("api_url");
            videoTime = data.getLong("video_time");

            // Runs only if createAdapter has already run. Otherwise the current id is not passed
            // to the adapter here.
            if (videoAdapter != null)
            {
                ((MixedVideoAdapter) videoAdapter).setCurrentId(liveId);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogUtil.debug(logTag, "onDestroy");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // 悬浮标签的显示
        int[] containerPos = new int[2];
        int[] titlePos = new int[2];
        floatContainer.getLocationOnScreen(containerPos);
        headerLayout.getLocationOnScreen(titlePos);
        // containerPos - 父布局，titlePos - 视频信息布局
        if (!firstPage)
        {
            if (titlePos[1] <= containerPos[1])
            {
                floatContainer.setVisibility(View.VISIBLE);
            }
            else
            {
                floatContainer.setVisibility(View.GONE);
            }
        }

        // 首项不可见时保持悬浮标题显示
        if (firstVisibleItem > 0 && floatContainer.getVisibility() == View.GONE)
        {
            floatContainer.setVisibility(View.VISIBLE);
        }
        if (floatMenuManager != null)
        {
            // 收起列表
            floatMenuManager.collapseSubMenu();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        LogUtil.debug(logTag, "onViewCreated");

        // 初始化悬浮菜单
        floatMenuManager = ActionMenuManager.getInstance(getActivity());
        floatMenuManager.closeSubMenu(true);
        floatMenuManager.dismissMainButton();

        List<?> videoMenuBeans = floatMenuManager.getVideos();

        if (!videoMenuBeans.isEmpty())
        {
            floatMenuManager.createMainButton();
            floatMenuManager.createSubMenu();

            // 针对各种状态的控制显示隐藏
            if (((VideoActivity) getActivity()).getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE)
            {
                floatMenuManager.setMainButtonVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onInitData()
    {
        super.onInitData();
        // 视频名称与观看人数
        titleText.setText(videoName);
        floatTitleText.setText(videoName);
        // DateUtils.formatCount turns the raw view count into display text. A missing views_count
        // argument shows the formatted value of 0.
        viewsText.setText(DateUtils.formatCount(viewsCount));
        followIcon.setOnClickListener(this);
        anchorLayout.setOnClickListener(this);
    }
}
