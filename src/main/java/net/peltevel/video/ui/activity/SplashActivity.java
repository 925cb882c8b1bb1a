/*
 * Shows the splash layout and then moves on. onCreate records the run time, deletes two cache
 * paths, calls startup and starts the push service. With a stored session, startup fetches the
 * site list and posts launchTask to run after 2 seconds. Without one, it sends device details to
 * VideoApi.initDevice with a SplashLoginCallback. If posting the delayed task throws, HomeActivity
 * opens at once.
 */
package net.peltevel.video.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.common.SessionManager;

/**
 * splash view
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

	Context appContext;
	private View splashView;

	/** hander */
	private Handler handler;

	/**
	 * 是否为第一次打开App
	 */
	private static boolean firstLaunch = true;

	private Runnable launchTask = new SplashRedirectTask(this);
	int storedVersionCode;
	int versionCode;

	/**
	 * 延迟2s执行launchTask，失败时直接进入首页
	 */
	final void scheduleLaunch() {
		try {
			// 在欢迎界面停留2s
			handler.postDelayed(launchTask, 2000L);
		} catch (Exception e) {
			LogUtil.d("SplashActivity", "e:" + e);
			e.printStackTrace();
			// Finishing after starting HomeActivity removes the splash screen from the back stack.
			startActivity(new Intent(this, HomeActivity.class));
			this.finish();
		}
	}

	/**
	 * do some necessary work
	 */
	private void startup() {
		// A stored session skips the device registration below.
		if (hasValidSession()) {
			fetchStartupConfig();
			scheduleLaunch();
		} else {
			// sync phone's info
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("device_id", DeviceInfo.getDeviceId(this));
			params.put("model", DeviceInfo.getModel());
			params.put("phone_number", DeviceInfo.getPhoneNumber(this));
			params.put("network_operator_name", DeviceInfo.getCarrierName(this));
			params.put("network_operator", DeviceInfo.getImsi(this));
			params.put("os_version", DeviceInfo.getOsVersion());
			params.put("screen_height", DeviceInfo.getScreenHeight(this));
			params.put("screen_width", DeviceInfo.getScreenWidth(this));
			// 屏幕分辨率
			params.put("resolution", DeviceInfo.getScreenSizeText(this));
			params.put("make_name", DeviceInfo.getBrand());
			params.put("room_name", DeviceInfo.getProduct());
			// push id may be null
			String pushId = SharedPrefs.getString("BaiDu_Push_ID", "");
			params.put("baidu_push_id", pushId);
			VideoApi.initDevice(params, new SplashLoginCallback(this));
		}
	}

	/**
	 * has been login
	 */
	private boolean hasValidSession() {
		return new SessionManager(getTopActivity()).hasSession();
	}

	/**
	 * remove old files
	 */
	private void deleteOldFiles() {
		// Each path is deleted only if it exists. The boolean from delete is not checked, so
		// startup goes on either way.
		File cachDir = new File(ApiUrls.infoCachePath);
		if (cachDir.exists()) {
			cachDir.delete();
		}

		File loginDir = new File(ApiUrls.loginInfoPath);
		if (loginDir.exists()) {
			loginDir.delete();
		}
	}

	/** 启动百度push服务 */
	private void initPush() {
		// Any exception from starting push or from setting its debug mode is printed, and the
		// splash continues.
		try {
			PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
			PushSettings.enableDebugMode(getApplicationContext(), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		appContext = this;
		SharedPrefs.putLong("lastruntime", System.currentTimeMillis());// 记录继续使用
																					// 的时间

		firstLaunch = false;
		splashView = LayoutInflater.from(this).inflate(R.layout.splash, null);

		this.setContentView(splashView);
		// The handler must exist before startup, because scheduleLaunch posts to it. Created here
		// on the main thread, it runs launchTask there.
		handler = new Handler();
		deleteOldFiles();
		// startup runs before initPush, so the push id read during device sync is whatever was
		// stored earlier.
		startup();
		// 启动百度push服务
		initPush();

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * fetch the site list
	 */
	final void fetchStartupConfig() {
		VideoApi.getSiteList(new SplashEmptyCallback(this));
	}

}
