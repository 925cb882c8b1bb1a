/*
 * Offers QQ, WeChat and guest entry to the app. The SocialLogin helper is created on the first
 * click and reports back through onRefresh on success, which opens HomeActivity and finishes this
 * screen, or through onFinish on failure, which only shows a toast. Guest entry stores login_state
 * 10 and goes straight to HomeActivity.
 */
package net.peltevel.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.R;
import net.peltevel.video.common.FinishCallback;
import net.peltevel.video.common.RefreshCallback;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.manager.IYQApplication;

public class LoginActivity extends BaseActivity implements OnClickListener,FinishCallback, RefreshCallback {

	private SocialLogin loginManager;
	private TextView statusText;

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		setContentView(R.layout.login_activity);
		View loginQq = findViewById(R.id.iv_login_qq);
		View loginWechat = findViewById(R.id.iv_login_wechat);
		Button loginTour = (Button) findViewById(R.id.bt_login_tour);
		statusText = (TextView) findViewById(R.id.tv_login_status_content);
		loginQq.setOnClickListener(this);
		loginWechat.setOnClickListener(this);
		loginTour.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void onRefresh() {
		// 登录成功
		ToastUtil.showShortText("登录成功！");
		startActivity(new Intent(this,HomeActivity.class));
		finish();
	}

	
	@Override
	public void onFinish() {
		// 登录失败
		ToastUtil.showShortText("登录失败！");
	}

	@Override
	public void onClick(View v) {
		// Created lazily on the first click, with this activity as both the listener and the
		// callback.
		if (loginManager == null) {
			loginManager = new SocialLogin(this,this);
			loginManager.setListener(this);
			loginManager.setCallback(this);
		}
		switch (v.getId()) {
		case R.id.bt_login_tour:
			SharedPrefs.putInt("login_state", 10);
			startActivity(new Intent(this, HomeActivity.class));
			finish();
			break;
		case R.id.iv_login_qq:
			loginManager.login(1, SocialLogin.QZONE_NAME);
			break;
		case R.id.iv_login_wechat:
			loginManager.login(3, SocialLogin.WECHAT_NAME);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs every time the screen returns: it records loginactivity_status as 1 and shows the
		// app version in the status line.
		SharedPrefs.putInt("loginactivity_status", 1);
		statusText.setText(getString(R.string.text_status_login, IYQApplication.versionName));
	}

}
