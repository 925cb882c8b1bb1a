/*
 * Runs the settings screen as three sibling panels in one layout: the settings list, a feedback
 * panel holding a child FeedbackFragment, and an about panel. showPanel keeps exactly one of them
 * visible. The switch listeners get this fragment and use its package-private switches and push
 * methods. AppSettings.counter records which panel is open and is reset when a SearchEvent closes
 * feedback or about. SettingCacheSizeTask recomputes the cache size on creation, on each return
 * and after a ClearEvent.
 */
package net.peltevel.video.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;

import de.greenrobot.event.EventBus;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.event.ClearEvent;
import net.peltevel.video.bean.event.ExitLoginEvent;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.ui.dialog.CacheDialog;
import net.peltevel.video.ui.widget.SwitchView;

/**
 * 设置：推送、WIFI自动播放、缓存、分享、意见反馈、关于、退出登录
 */
public class SettingFragment extends EsBaseFragment implements View.OnClickListener {

	Context context;
	TextView cacheSizeText;
	SwitchView pushSwitch;
	SwitchView autoPlaySwitch;
	/**
	 * Read from wifiModeKey once in onInitData. It is package-private, like the switches, so
	 * classes in this package that hold this fragment can read it.
	 */
	boolean autoPlayEnabled;

	private View settingView;
	private View feedbackView;
	private View aboutView;
	private FeedbackFragment feedbackFragment;

	@Override
	protected void onFragmentAttached() {
		super.onFragmentAttached();
		// Kept as the activity for the session and push calls; it is null until this attach hook
		// has run.
		context = getActivity();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.setting_fragment, container, false);
		settingView = v.findViewById(R.id.id_setting_view);
		feedbackView = v.findViewById(R.id.id_feedback_view);
		aboutView = v.findViewById(R.id.id_about_view);
		pushSwitch = (SwitchView) v.findViewById(R.id.id_switchpush);
		autoPlaySwitch = (SwitchView) v.findViewById(R.id.id_switchwifi);
		cacheSizeText = (TextView) v.findViewById(R.id.id_catchsize);
		return v;
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// getView() is null until the view built by createView is in place, so this step must come
		// after it.
		View v = getView();
		// Both switches are set from storage before their listeners are attached, so setting them
		// here cannot reach those listeners. true is passed as the fallback, so an unset key shows
		// the switch on.
		pushSwitch.toggleSwitch(SharedPrefs.getBoolean(ApiUrls.pushModeKey, true));
		autoPlayEnabled = SharedPrefs.getBoolean(ApiUrls.wifiModeKey, true);
		autoPlaySwitch.toggleSwitch(autoPlayEnabled);
		pushSwitch.setOnStateChangedListener(new SettingPushSwitchListener(this));
		autoPlaySwitch.setOnStateChangedListener(new SettingPlaySwitchListener(this));
		v.findViewById(R.id.title_back).setOnClickListener(this);
		v.findViewById(R.id.id_cache).setOnClickListener(this);
		v.findViewById(R.id.id_share).setOnClickListener(this);
		v.findViewById(R.id.id_feedback).setOnClickListener(this);
		v.findViewById(R.id.id_about).setOnClickListener(this);
		v.findViewById(R.id.id_exit_login).setOnClickListener(this);
	}

	@Override
	protected void onPostViewCreated() {
		super.onPostViewCreated();
		new SettingCacheSizeTask(this).execute();
	}

	/**
	 * 设置页再次显示时刷新缓存大小
	 */
	@Override
	protected void onMainThreadTask() {
		super.onMainThreadTask();
		new SettingCacheSizeTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			// Back from the list posts TYPE_FROM_SETTING, the same event exitLogin posts when it
			// closes the page.
			EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_SETTING));
			break;
		case R.id.id_cache:
			new CacheDialog().show(getFragmentManager(), "CacheDialog");
			break;
		case R.id.id_share:
			// The share link is shortened over the network first; ShareResultListener gets this
			// fragment so it can act on the result.
			VideoApi.shortenUrl(getString(R.string.share_app_url), new ShareResultListener(this));
			break;
		case R.id.id_feedback:
			showFeedback();
			break;
		case R.id.id_about:
			showPanel(aboutView);
			// Recorded as the open panel. onEventMainThread resets it to TYPE_FROM_SETTING when a
			// feedback or about SearchEvent arrives.
			AppSettings.counter = SearchEvent.TYPE_FROM_SETTING_ABOUT;
			break;
		case R.id.id_exit_login:
			exitLogin();
			break;
		default:
			break;
		}
	}

	private void showFeedback() {
		// The child fragment is created and added only once per SettingFragment. Later taps only
		// switch the panel, so the text typed into it survives while this fragment lives.
		if (feedbackFragment == null) {
			feedbackFragment = new FeedbackFragment();
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			ft.add(R.id.id_feedback_view, feedbackFragment);
			// commitAllowingStateLoss lets the add go through even after the activity has saved
			// its state. The cost is that the add is lost if that saved state is restored.
			ft.commitAllowingStateLoss();
		}
		showPanel(feedbackView);
		AppSettings.counter = SearchEvent.TYPE_FROM_SETTING_FEEDBACK;
	}

	private void showPanel(View panel) {
		// Each panel is compared by identity, so only the one passed in becomes visible; any other
		// view hides all three.
		settingView.setVisibility(panel == settingView ? View.VISIBLE : View.GONE);
		feedbackView.setVisibility(panel == feedbackView ? View.VISIBLE : View.GONE);
		aboutView.setVisibility(panel == aboutView ? View.VISIBLE : View.GONE);
	}

	/**
	 * 退出登录：清除登录会话，用户中心随 ExitLoginEvent 刷新，设置页关闭
	 */
	private void exitLogin() {
		// Nothing happens when no one is logged in. The session is cleared before either event is
		// posted.
		if (SocialLogin.isLoggedIn()) {
			new SessionManager(context).clearLoginState(SocialLogin.getSessionId());
			EventBus.getDefault().post(new ExitLoginEvent(0));
			EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_SETTING));
		}
	}

	void startPush() {
		PushManager.startWork(context.getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
	}

	void stopPush() {
		PushManager.stopWork(context.getApplicationContext());
	}

	public void onEventMainThread(SearchEvent event) {
		// Feedback and about close back to the settings list, which Back then closes.
		if (event.getType() == SearchEvent.TYPE_FROM_SETTING_FEEDBACK
				|| event.getType() == SearchEvent.TYPE_FROM_SETTING_ABOUT) {
			// Only feedback and about closes reach this branch. Other SearchEvent types, including
			// TYPE_FROM_SETTING, leave the panels and the counter unchanged.
			showPanel(settingView);
			AppSettings.counter = SearchEvent.TYPE_FROM_SETTING;
		}
	}

	/**
	 * 缓存清除后显示新的大小
	 */
	public void onEventMainThread(ClearEvent event) {
		new SettingCacheSizeTask(this).execute();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered in onStart and unregistered in onStop, so both onEventMainThread handlers run
		// only while the fragment is started. A ClearEvent posted while it is stopped is missed
		// here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
}
