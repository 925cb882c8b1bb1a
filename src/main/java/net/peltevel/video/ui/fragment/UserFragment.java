/*
 * User centre screen: a header with the nickname and a letter avatar (or a login button when
 * signed out), two tabs that swap a followed-list child and a browsing-history child inside one
 * frame, and a settings panel that replaces the whole main area. All child changes go through
 * childFragmentManager, which onFragmentAttached must set before createView calls switchTab.
 * Children are created lazily once, then hidden and shown rather than replaced. EventBus events,
 * delivered only between onStart and onStop, handle the return from settings, the logout refresh,
 * label changes and closing the loading dialog. AppSettings.counter is shared state marking that
 * settings are open.
 */
package net.peltevel.video.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.api.SubscribeCallback;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.event.ExitLoginEvent;
import net.peltevel.video.bean.event.LabelEvent;
import net.peltevel.video.bean.event.LoadCompleteEvent;
import net.peltevel.video.common.RefreshCallback;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.dialog.LoadingInformationDialog;

/**
 * 用户中心
 */
public class UserFragment extends EsBaseFragment  implements View.OnClickListener, ParserRequest,  SubscribeCallback {

	/**
	 * Set in onFragmentAttached; every child transaction in this class goes through it, so it is
	 * null until that hook runs.
	 */
	private FragmentManager childFragmentManager;
	private HomeActivity homeActivity;
	private View mineTab;
	private View mineTabIndicator;
	private View historyTab;
	private View historyTabIndicator;
	private ImageView avatarView;
	/**
	 * 我的关注
	 */
	private UserConcernedFragment concernedFragment = null;
	/**
	 * 浏览历史
	 */
	private UserHistoryFragment historyFragment = null;
	/**
	 * 设置
	 */
	private SettingFragment settingFragment = null;
	private TextView nicknameText;
	/**
	 * Last nickname read by loadUserName; null until onPostViewCreated has run.
	 */
	private String userName = null;

	private ImageView settingsButton;
	private View settingContainer;
	private View mainContainer;

	private View loginView;
	SocialLogin loginHelper;
	LoadingInformationDialog loadingDialog = null;
	
	RefreshCallback accountListener = new UserLoadingListener(UserFragment.this);

	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_user, null);
		mainContainer = v.findViewById(R.id.userMainContainer);
		settingContainer = v.findViewById(R.id.settingContainer);
		nicknameText = (TextView) mainContainer.findViewById(R.id.nicknameText);
		avatarView = (ImageView) mainContainer.findViewById(R.id.avatarView);
		loginView = mainContainer.findViewById(R.id.loginView);
		mineTab = mainContainer.findViewById(R.id.mineTab);
		mineTabIndicator = mineTab.findViewById(R.id.mineTabIndicator);
		historyTab = mainContainer.findViewById(R.id.historyTab);
		historyTabIndicator = historyTab.findViewById(R.id.historyTabIndicator);
		
		settingsButton = (ImageView) mainContainer.findViewById(R.id.userSettingsButton);
		// Needs childFragmentManager, so onFragmentAttached must already have run; the first call
		// adds the followed-list child and highlights the first tab.
		switchTab(TAB_ONE);// 初始化时候显示我的关注
		return v;
	}

	/**
	 * Replaces the main area with the settings panel. The main container is hidden, not removed,
	 * so returning only flips visibility back in onEventMainThread(SearchEvent). SettingFragment
	 * is added on the first call; on later calls it gets runOnUiThread and is shown again.
	 */
	public void showSettings() {
		FragmentTransaction ft = childFragmentManager.beginTransaction();
		mainContainer.setVisibility(View.GONE);
		settingContainer.setVisibility(View.VISIBLE);
		if (null == settingFragment) {
			settingFragment = new SettingFragment();
			ft.add(R.id.settingContainer, settingFragment);
		} else {
			settingFragment.runOnUiThread();
			ft.show(settingFragment);
		}
		// Marks settings as open in shared state; the SearchEvent handler resets it to 0 when the
		// panel closes.
		AppSettings.counter = SearchEvent.TYPE_FROM_SETTING;
		// commitAllowingStateLoss lets this run even after the host state is saved, at the cost
		// that the change may be lost if that state is restored.
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userSettingsButton:
			showSettings();
			break;
		default:
			break;
		}
	}

	/**
	 * Tab positions accepted by switchTab and updateTabs; any other value hides both children and
	 * selects neither tab.
	 */
	public static final int TAB_ONE = 0x01;
	public static final int TAB_TWO = 0X02;

	/**
	 * 切换Tab
	 * 
	 * @param position
	 */
	void switchTab(int position) {
		// Both existing children are hidden first so only the chosen one ends up visible. Example:
		// the first switchTab(TAB_TWO) hides the followed list and adds a new UserHistoryFragment
		// to cache_framelayout; a later switchTab(TAB_ONE) hides it again and shows the kept
		// followed fragment after refreshing its adapter.
		FragmentTransaction ft = childFragmentManager.beginTransaction();
		hideFragments(ft);
		if (position == TAB_ONE) {
			updateTabs(TAB_ONE);
			if (null == concernedFragment) {
				concernedFragment = new UserConcernedFragment();
				ft.add(R.id.cache_framelayout, concernedFragment);
			} else {
				refreshConcernedFragment();
				ft.show(concernedFragment);
			}

		} else if (position == TAB_TWO) {
			updateTabs(TAB_TWO);
			if (null == historyFragment) {
				historyFragment = new UserHistoryFragment();
				ft.add(R.id.cache_framelayout, historyFragment);
			} else {
				historyFragment.runOnUiThread();
				ft.show(historyFragment);
			}
		}

		ft.commitAllowingStateLoss();
	}

	private void hideFragments(FragmentTransaction ft) {
		if (null != concernedFragment) {
			ft.hide(concernedFragment);
		}

		if (null != historyFragment) {
			ft.hide(historyFragment);
		}
	}

	private void updateTabs(int position) {
		// For TAB_ONE or TAB_TWO exactly one tab is selected with its indicator visible; GONE
		// means the other indicator takes no space.
		mineTab.setSelected(position == TAB_ONE);
		mineTabIndicator.setVisibility(position == TAB_ONE ? View.VISIBLE : View.GONE);
		historyTab.setSelected(position == TAB_TWO);
		historyTabIndicator.setVisibility(position == TAB_TWO ? View.VISIBLE : View.GONE);
	}

	/**
	 * Package-visible entry point that only delegates to showConcernedTab.
	 */
	final void refreshTabs() {
		showConcernedTab();
	}

	private void showConcernedTab() {
		// When the followed child exists it is refreshed in place, adapter first and then data,
		// without changing which tab is visible; otherwise switchTab creates it and selects the
		// first tab.
		if (null != concernedFragment) {
			refreshConcernedFragment();
			concernedFragment.refresh();
		} else {
			switchTab(TAB_ONE);
		}

	}

	private void refreshConcernedFragment() {
		if (null != concernedFragment) {
			concernedFragment.refreshAdapter();// 刷新数据
		}
	}

	/**
	 * Shows either the avatar or the login button, never both; INVISIBLE keeps the hidden one's
	 * layout space. The letter is drawn in orange text on a colour picked with the fixed key 0
	 * rather than per user.
	 */
	private void setAvatar(String character) {
		if (!SocialLogin.isLoggedIn()) {
			loginView.setVisibility(View.VISIBLE);
			avatarView.setVisibility(View.INVISIBLE);
		} else {
			TextDrawable avatar = TextDrawable.builder().toColorStep().setTextColor(getResources().getColor(R.color.orange_text)).toShapeStep()
					.build(character, ColorGenerator.DEFAULT.getColor(0));
			avatarView.setImageDrawable(avatar);
			avatarView.setVisibility(View.VISIBLE);
			loginView.setVisibility(View.INVISIBLE);
		}
	}
	
	final void loadUserName() {
		// Reads the nickname from the stored session on each call, so a login or logout since the
		// last call is reflected.
		SessionManager session = new SessionManager(getActivity());
		userName = session.getNickName();
		setUserName(userName);
	}
	
	private void setUserName(String result) {
		if (!TextUtils.isEmpty(result)) {
			// Example: nickname "Alice" gives avatar letter "A"; a null or empty nickname falls to
			// the default name 星河网友 and the letter 星.
			String character = result.substring(0, 1);
			setAvatar(character);
			nicknameText.setText(result);
		} else {
			nicknameText.setText("星河网友");
			setAvatar("星");
		}
	}

	@Override
	protected void onFragmentAttached() {
		super.onFragmentAttached();
		// createView depends on the child manager set here; the cast throws ClassCastException if
		// the host is not a HomeActivity.
		childFragmentManager = getChildFragmentManager();
		homeActivity = (HomeActivity) getActivity();
	}

	@Override
	protected void onPostViewCreated() {
		super.onPostViewCreated();
		// The header is filled only once the views exist, since setUserName writes to them.
		loadUserName();
	}

	@Override
	protected void onMainThreadTask() {
		super.onMainThreadTask();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// Click wiring happens after the views are bound; the settings button routes to onClick,
		// and the tabs and login view get their own listener objects.
		loginHelper = new SocialLogin(getActivity(), getActivity());
		settingsButton.setOnClickListener(this);
		historyTab.setOnClickListener(new UserTabTwoClickListener(UserFragment.this));//进入记录
		mineTab.setOnClickListener(new UserTabOneClickListener(UserFragment.this));//关注
		loginView.setOnClickListener(new UserLoginClickListener(UserFragment.this));//登录
	}

	@Override
	public void onSubFailed(int type) {
	}

	@Override
	public void onSubOk(int type) {
	}

	@Override
	public void onCancelFailed(int type) {
	}

	@Override
	public void onCancelOk(int type) {
	}
	
	public void onEventMainThread(SearchEvent event) {
		// Only the settings-return event restores the main area; the settings child stays attached
		// inside a GONE container, so the next showSettings just shows it again.
		if (event.getType() == SearchEvent.TYPE_FROM_SETTING) {
			mainContainer.setVisibility(View.VISIBLE);
			settingContainer.setVisibility(View.GONE);
			AppSettings.counter = 0;
		}
	}

	/**
	 * 点击退出操作
	 * 
	 * @param event
	 */
	public void onEventMainThread(ExitLoginEvent event) {
		// Type 0 reloads the nickname, which also switches between avatar and login button, then
		// refreshes or creates the followed list.
		if (event.getType() == 0) {
			loadUserName();
			showConcernedTab();
		}
	}
	
	public void onEventMainThread(LabelEvent event) {
		if (event.getType() == 3) {
		}
		LogUtil.log("UserFragment", "UserFragment refreshLabelFragment");
		// Runs for every LabelEvent whatever its type, refreshing the followed list's adapter if
		// that child exists.
		refreshConcernedFragment();
	}

	public void onEventMainThread(LoadCompleteEvent event) {
		if (event.getType() == 0) {
			// The dialog is dismissed only when it exists and is showing, so the event does
			// nothing when no dialog was opened.
			if (null != loadingDialog && loadingDialog.isVisible()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered only while started, so events posted while the fragment is stopped are not
		// delivered here.
		EventBus.getDefault().register(this);
		LogUtil.log("UserFragment", "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
		LogUtil.log("UserFragment", "onStop");
	}

	@Override
	public ApiRequest getRequest(boolean refresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
		return null;
	}

	@Override
	public Object parserResponse(String response, int type) {
		return null;
	}

	@Override
	public void parserVolleyError(VolleyError error, int type) {
	}

}
