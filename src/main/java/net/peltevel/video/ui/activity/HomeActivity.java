/*
 * Hosts the app's main screen: a FragmentTabHost with one tab per HomeTab value, plus a circular
 * pop-out menu on the left edge that lists up to five recently joined videos read from the local
 * database. onCreate sets up statistics, EventBus and a delayed update check, initData builds the
 * tabs, and onResume reloads the recent videos and rebuilds the menu button and menu only when
 * there are any. The update check starts with the Baidu channel and falls back to the app's own
 * update request through the UpdateListener callbacks. The stopped flag keeps update dialogs from
 * appearing after onStop, and the back key is first checked against AppSettings.counter before
 * normal exit handling.
 */
package net.peltevel.video.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.BackPressExitHandler;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.widget.CircleMenuBuilder;
import net.peltevel.lib.basecommon.widget.LeftCenterButton;
import net.peltevel.lib.basecommon.widget.LeftCenterButtonBuilder;
import net.peltevel.lib.basecommon.widget.LeftCenterMenu;
import net.peltevel.lib.basecommon.widget.LeftCenterMenuBuilder;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.UpdateBean;
import net.peltevel.video.bean.event.HomeTabsEvent;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.common.StatEvents;
import net.peltevel.video.common.UpdateHelper;
import net.peltevel.video.common.UpdateListener;
import net.peltevel.video.rating.AppRater;
import net.peltevel.video.shapeimageview.CircularImageView;
import net.peltevel.video.ui.HomeTab;
import net.peltevel.video.ui.dialog.LoadingDialogHelper;
import net.peltevel.video.ui.widget.MyFrameLayout;
import net.peltevel.video.ui.widget.UpdateDialogUtil;

public class HomeActivity extends BaseActivity implements OnClickListener,
        OnTabChangeListener, UpdateListener, UpdateDialogUtil.UpdateDialogCallback {
	private static final String TAG = "HomeActivity";
	private FragmentTabHost tabHost;
	private BackPressExitHandler activityHelper;
	private DatabaseSession dbManager;
	// 检查更新
	private UpdateHelper updateChecker;
	private LoadingDialogHelper updateDialog;
	// 判断 是否停留过
	boolean stopped = false;
	MyFrameLayout loadMoreLayout;
	private ImageLoader imageLoader;
	/**
	 * Indexed by beans.size() in initMenuButton, so indexes 1 to 5 pick the tip icon for one to
	 * five recent videos; index 0 repeats menu_recent_1 and is not reached because onResume builds
	 * the button only for a non-empty list.
	 */
	private int[] menuIcons = new int[] { R.drawable.menu_recent_1,
			R.drawable.menu_recent_1, R.drawable.menu_recent_2,
			R.drawable.menu_recent_3, R.drawable.menu_recent_4,
			R.drawable.menu_recent_5 };

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initData() {
		setContentView(R.layout.home_ac);
		loadMoreLayout = (MyFrameLayout) findViewById(R.id.loadmore_layout);
		loadMoreLayout.setCloseActionMenuListener(new HomeCloseListener(this));
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// setShowDividers exists only from API 11, so older devices keep the default tab dividers.
		if (Build.VERSION.SDK_INT > 10) {
			tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
		}
		initTabs();
		tabHost.setCurrentTab(0);
		// The listener is attached after the initial tab is chosen, so onTabChanged and its
		// statistics event do not run for the startup selection.
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	protected void initView() {
	}

	/**
	 * Runs 2000 ms after onCreate. The update helper and the loading dialog helper are each
	 * created once and reused, then the Baidu update check starts; its outcome comes back through
	 * this activity's UpdateListener methods.
	 */
	final void initUpdate() {
		if (updateChecker == null) {
			updateChecker = new UpdateHelper(HomeActivity.this, this);
		}
		if (updateChecker != null) {
			updateChecker.setListener(this);
		}
		if (updateDialog == null) {
			updateDialog = new LoadingDialogHelper(HomeActivity.this, false);
		}
		updateChecker.checkBaiduUpdate(true);
		if (ApiUrls.playModeAuto == 1 || ApiUrls.playModeManual != 1) {
		}
	}

	@Override
	public void onAlreadyUpToDate() {
		LogUtil.log(TAG, "baiduUpdateAlreadyNew 验证自有更新");
		if (updateChecker == null) {
			updateChecker = new UpdateHelper(HomeActivity.this, this);
		}
		updateChecker.requestUpdateInfo();
	}

	@Override
	public void onCheckError() {
		LogUtil.log(TAG, "baiduUpdateError 走自有更新");
		if (updateChecker == null) {
			updateChecker = new UpdateHelper(HomeActivity.this, this);
		}
		updateChecker.requestUpdateInfo();
	}

	@Override
	public void onServerRejected() {
	}

	@Override
	public void onRequestError() {
	}

	@Override
	public void onNewVersionFound(UpdateBean bean) {
		LogUtil.log(TAG, "baiduUpdateSuccess");
		if (updateDialog != null) {
			updateDialog.dismiss(this);
		}
		if (!stopped) {
			UpdateDialogUtil util = new UpdateDialogUtil(HomeActivity.this, this);
			util.setUpdateDialogCallback(this);
			util.baiduUpdate(bean, false, stopped);
		}
	}

	@Override
	public void onClick(View v) {
		BaseVideoBean clickBean = (BaseVideoBean) v.getTag(R.id.action_item);
		if (clickBean != null) {
			Navigator.openVideo(HomeActivity.this, clickBean);
			StatEvents.onEventLiveList(HomeActivity.this);
		}
		closeActionMenu();
	}

	/**
	 * Does nothing before initLeftMenu has built a menu, and closes with animation only when the
	 * menu is currently open.
	 */
	final void closeActionMenu() {
		LogUtil.log(TAG, "closeActionMenu:");
		if (leftCenterMenu != null) {
			LogUtil.log(TAG, "closeActionMenu: leftCenterMenu!=null");
			if (leftCenterMenu.isOpen()) {
				leftCenterMenu.close(true);
			}
		}
	}

	/**
	 * Called in onResume before the button may be rebuilt, so the previous button is closed first.
	 */
	private void closeLeftButton() {
		if (leftCenterButton != null) {
			LogUtil.log(TAG, "closeActionMenu: leftCenterButton !=null");
			leftCenterButton.close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log(TAG, "onCreate");
		ApiUrls.sessionId = SocialLogin.getSessionId();
		// Restores the tab tag saved under "tab" in onSaveInstanceState, which is the localized
		// tab title set in initTabs.
		if (savedInstanceState != null) {
			String tab = savedInstanceState.getString("tab");
			tabHost.setCurrentTabByTag(tab);
		}
		activityHelper = new BackPressExitHandler(this);
		dbManager = DatabaseSession.getInstance(getApplicationContext());
		AppRater.appLaunched(this);
		handleIntent();
		// Errors in the statistics setup are only printed, so they cannot stop the activity from
		// starting.
		try {
			StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
			StatService.setLogSenderDelayed(10);
			StatService.setOn(HomeActivity.this, 1);
			StatService.setSendLogStrategy(HomeActivity.this, SendStrategyEnum.APP_START, 1, false);
			StatService.setDebugOn(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The Handler is created on the main thread here, so initUpdate runs on the main thread
		// 2000 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				initUpdate();
			}
		}, 2000);
		// The recent-video table is cleared on every creation and again in onDestroy, so the left
		// menu only lists videos recorded while this activity instance lives.
		dbManager.deleteAll(BaseVideoBean.class);
		imageLoader = ImageLoaderManager.getInstance().getImageLoader();
		// Pairs with the unregister in onDestroy; each posted HomeTabsEvent is delivered to
		// onEventMainThread.
		EventBus.getDefault().register(HomeActivity.this);
	}

	/**
	 * Used by onCreate and onNewIntent. A non-empty subject_id selects the first tab and runs
	 * SubjectEventRunnable with that id 1000 ms later. The extra is then overwritten with an empty
	 * string, so a later call with the same intent finds it empty and does nothing.
	 */
	private void handleIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			String subjectId = intent.getStringExtra("subject_id");
			if (!TextUtils.isEmpty(subjectId)) {
				LogUtil.log(TAG, "initIntent subject_id:" + subjectId);
				tabHost.setCurrentTab(0);
				postDelayed(new SubjectEventRunnable(this, subjectId), 1000);
			}
			intent.putExtra("subject_id", "");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		closeActionMenu();
		closeLeftButton();
		LinkedList<BaseVideoBean> datas = loadBeans();
		if (!datas.isEmpty()) {
			initMenuButton();
			initLeftMenu();
		}
		StatService.onResume(this);
		LogUtil.log(TAG, "onResume");
	}

	/**
	 * EventBus calls this on the main thread; the event type is used directly as a tab index, so
	 * it must lie between 0 and the number of HomeTab values minus one.
	 */
	public void onEventMainThread(HomeTabsEvent event) {
		setCurrentTab(event.getType());
		LogUtil.log(TAG, "onEventMainThread " + event.getType());
	}

	/**
	 * Adds one tab per HomeTab value in enum order. The tag of each tab is its localized title,
	 * which onSaveInstanceState stores and onCreate restores.
	 */
	private void initTabs() {
		for (HomeTab tab : HomeTab.values()) {
			TabSpec tabSpec = tabHost.newTabSpec(getString(tab.getTitleRes()));
			View tabIndictor = LayoutInflater.from(
					this.getApplicationContext()).inflate(
					R.layout.tab_indicator, null);
			TextView title = (TextView) tabIndictor
					.findViewById(R.id.tab_title);
			title.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(tab.getIconRes()), null, null);
			title.setText(getString(tab.getTitleRes()));
			tabSpec.setIndicator(tabIndictor);
			tabSpec.setContent(new HomeTabContentFactory(HomeActivity.this));
			tabHost.addTab(tabSpec, tab.getFragmentClass(), null);
		}
	}

	/**
	 * Returns null instead of throwing for positions past the loaded list; with three beans,
	 * positions 3 and 4 give null and those menu slots stay empty.
	 */
	private BaseVideoBean getBean(int index) {
		BaseVideoBean bean = null;
		try {
			bean = beans.get(index);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return bean;
	}

	private LeftCenterButton leftCenterButton;
	private LeftCenterMenu leftCenterMenu;

	private int bottomMargin;

	private int avatarSize;

	private int edgeMargin;

	private int leftButtonSize;

	private int menuItemSize;

	private int menuRadius;

	private int menuItemWidth;

	private int menuItemMargin;

	/**
	 * Reads the pixel sizes that initLeftMenu also uses (menuItemWidth, menuItemMargin,
	 * menuRadius), so it must run first. The tip image shows how many recent videos there are; for
	 * example, two beans select menuIcons[2].
	 */
	private void initMenuButton() {
		bottomMargin = getResources().getDimensionPixelSize(
				R.dimen.circle_menu_bottom_margin);
		avatarSize = getResources().getDimensionPixelSize(
				R.dimen.circle_menu_glow_size);
		edgeMargin = getResources().getDimensionPixelOffset(
				R.dimen.circle_menu_edge_margin);
		leftButtonSize = getResources().getDimensionPixelSize(
				R.dimen.circle_menu_btn_size);
		menuItemSize = getResources().getDimensionPixelSize(
				R.dimen.custom_item_left_center_size);
		menuRadius = getResources().getDimensionPixelSize(
				R.dimen.circle_menu_radius);
		menuItemWidth = getResources().getDimensionPixelSize(
				R.dimen.custom_item_size);
		menuItemMargin = getResources().getDimensionPixelSize(
				R.dimen.custom_item_margin);

		ImageView menuTipsImageView = new ImageView(this);
		Drawable tipsBg = getResources().getDrawable(menuIcons[beans.size()]);
		menuTipsImageView.setImageDrawable(tipsBg);

		// The same params size the tip image at avatarSize and are also passed to the builder,
		// giving the button its edge and bottom margins.
		LayoutParams tipsIconLp = new LayoutParams(avatarSize, avatarSize);
		tipsIconLp.setMargins(edgeMargin, edgeMargin, edgeMargin, bottomMargin);
		menuTipsImageView.setLayoutParams(tipsIconLp);

		LayoutParams tipsLp = new LayoutParams(leftButtonSize, leftButtonSize);
		leftCenterButton = new LeftCenterButtonBuilder(this)
				.setContentView(menuTipsImageView, tipsLp)
				.setBackground(R.drawable.left_center_glow)
				.setPosition(LeftCenterButton.POSITION_LEFT_CENTER)
				.setLayoutParams(tipsIconLp).build();
	}

	/**
	 * Always builds five circular items, one per possible recent video, spread from 100 to 260
	 * degrees around leftCenterButton, which must already exist. An item whose bean has an anchor
	 * image loads it through the shared ImageLoader, and every item sends its clicks to onClick.
	 */
	private void initLeftMenu() {
		CircleMenuBuilder builder = new CircleMenuBuilder(this);
		Drawable itemBg = getResources().getDrawable(
				R.drawable.sclv__bg_circular_selector);
		builder.setBackgroundDrawable(itemBg);

		LayoutParams itemIconLp = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		itemIconLp.setMargins(menuItemMargin, menuItemMargin, menuItemMargin,
				menuItemMargin);
		builder.setLayoutParams(new LayoutParams(menuItemWidth, menuItemWidth));
		int itemSize = 5;
		List<View> itemList = new ArrayList<View>(itemSize);
		for (int i = 0; i < itemSize; i++) {
			CircularImageView item = new CircularImageView(this);
			if (getBean(i) != null) {
				if (!TextUtils.isEmpty(getBean(i).getAnchor_img())) {
					item.setImageUrl(getBean(i).getAnchor_img(), imageLoader);
					item.setDefaultImageResId(R.drawable.sclv__bg_circular_selector);
				}
				item.setTag(R.id.action_item, getBean(i));
			}
			item.setOnClickListener(this);
			itemList.add(builder.setContentView(item, itemIconLp).build());
		}
		leftCenterMenu = new LeftCenterMenuBuilder(this)
				.setItems(itemList)
				.setRadius(menuRadius).setStartAngle(30 + 70)
				.setEndAngle(260)
				.attachTo(leftCenterButton).build();
		leftCenterMenu.setStateChangeListener(new HomeVisibilityListener(this));
	}

	private LinkedList<BaseVideoBean> beans = new LinkedList<BaseVideoBean>();

	/**
	 * Refills the shared beans list in place, so getBean and initMenuButton read the same data.
	 * createTable is called before every query so the table exists before it is read. The query
	 * asks for 5 rows ordered by join_time descending, which matches the five menu slots and the
	 * largest index of menuIcons.
	 */
	private LinkedList<BaseVideoBean> loadBeans() {
		beans.clear();
		dbManager.createTable(BaseVideoBean.class);
		beans.addAll(dbManager.query(BaseVideoBean.class, null, "join_time DESC", null, 5, 0));
		for (int i = 0; i < beans.size(); i++) {
			BaseVideoBean bean = beans.get(i);
			if (bean != null) {
				LogUtil.log(
						TAG,
						"onLiveMessage" + " id:" + bean.getId() + " join_time:"
								+ bean.getJoin_time() + " name:"
								+ bean.getAnchor_name() + " img:"
								+ bean.getAnchor_img());
			}
		}
		return beans;
	}

	@Override
	public void onShowUpdate(UpdateBean updateBean) {
		if (updateDialog != null) {
			updateDialog.dismiss(this);
		}
		if (!stopped) {
			UpdateDialogUtil util = new UpdateDialogUtil(HomeActivity.this, this);
			util.setUpdateDialogCallback(this);
			util.apiUpdate(updateBean, false, stopped, true);
		}
	}

	@Override
	public void baiduDialogCancle(boolean cancle) {
	}

	/**
	 * Cancelling the Baidu dialog does nothing, but cancelling this dialog with cancle set to true
	 * exits the app.
	 */
	@Override
	public void apiDialogCancle(boolean cancle) {
		if (cancle) {
			// 直接退出
			exitApp();
		}
	}

	public void setCurrentTab(int index) {
		tabHost.setCurrentTab(index);
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.log(TAG, "onNewIntent");
		setIntent(intent);
		handleIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.log(TAG, "onSaveInstanceState");
		// Stores the current tab's title tag, which onCreate passes back to setCurrentTabByTag.
		outState.putString("tab", tabHost.getCurrentTabTag());
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.log("HomeActivity", "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
		LogUtil.log("HomeActivity", "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.log("HomeActivity", "onDestroy");
		EventBus.getDefault().unregister(this);
		// Clearing the table again here means recent videos never outlive this activity.
		dbManager.deleteAll(BaseVideoBean.class);
	}

	@Override
	public void onTabChanged(String tabId) {
		int tabCount = tabHost.getTabWidget().getTabCount();
		for (int i = 0; i < tabCount; i++) {
			View currentView = tabHost.getTabWidget().getChildAt(i);
			if (i == tabHost.getCurrentTab()) {
				currentView.setSelected(true);
				StatEvents.onEventTabBar(HomeActivity.this, i);
			} else {
				currentView.setSelected(false);
			}
		}
		AppSettings.counter = 0;
		supportInvalidateOptionsMenu();
		Limits.maxSize = Limits.maxCount;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppSettings.counter == SearchEvent.TYPE_FROM_HOMEPAGE
					||AppSettings.counter == SearchEvent.TYPE_FROM_DISCOVER) {
				EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_HOMEPAGE));
				EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_DISCOVER));
				return true;
			} else if (AppSettings.counter == SearchEvent.TYPE_FROM_SETTING) {
				EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_SETTING));
				return true;
			} else if (AppSettings.counter == SearchEvent.TYPE_FROM_SETTING_FEEDBACK) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_SETTING_FEEDBACK));
                return true;
			} else if (AppSettings.counter == SearchEvent.TYPE_FROM_SETTING_ABOUT) {
                EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_SETTING_ABOUT));
                return true;
            }
		}
		return activityHelper.handleBackKey(keyCode, event);
	}

}
