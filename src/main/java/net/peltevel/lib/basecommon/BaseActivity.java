/*
 * Abstract activity base that keeps every live instance in a static list in creation order. The
 * list lets callers find the newest activity or finish them all. onCreate runs the subclass hooks
 * in a fixed order. Content views are wrapped in a full-size FrameLayout, and a per-activity
 * Handler funnels messages back to handleMessage.
 */
package net.peltevel.lib.basecommon;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {

	private int threadId;

	public boolean finished = false;

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that constructs this
	 * activity.
	 */
	private Handler handler = new ActivityHandler(this);

	protected ConnectivityManager connectivityManager;
	private static BaseActivity currentActivity = null;
	/**
	 * Entries are added in onCreate and removed in onDestroy, so the last entry is the newest
	 * activity not yet destroyed.
	 */
	private static final List<BaseActivity> activityStack = new LinkedList<BaseActivity>();
	private List<Object> objectList = new LinkedList<Object>();

	private static List<Runnable> pendingRunnables = new LinkedList<Runnable>();

	public static void finishAll() {
		List<BaseActivity> activities;
		synchronized (activityStack) {
			// The loop iterates a copy, so removals made from onDestroy cannot disturb it.
			activities = new ArrayList<BaseActivity>(activityStack);
		}
		for (BaseActivity ac : activities) {
			ac.finish();
		}
		activities.clear();
	}

	/**
	 * 获取栈顶的Activity
	 * 
	 * @return 栈顶第一个活动的Activity
	 */
	public static BaseActivity getTopActivity() {
		List<BaseActivity> activities;
		synchronized (activityStack) {
			activities = new ArrayList<BaseActivity>(activityStack);
		}
		// An empty list yields null, so callers must handle having no activity.
		return activities.size() > 0 ? activities.get(activities.size() - 1)
				: null;
	}

	/**
	 * 填充视图
	 * 
	 * @param resId
	 *            视图资源的ID
	 * @return 刚创建的视图
	 */
	public View inflateView(int resId) {
		// With a null root, the layout_ attributes of the inflated root are not applied;
		// setContentView restores a full-size fit by wrapping the view.
		return LayoutInflater.from(this).inflate(resId, null);
	}

	/**
	 * 初始化视图
	 */
	protected abstract void initView();

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 初始化监听器
	 */
	protected abstract void initListener();

	protected void handleMessage(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.threadId = android.os.Process.myTid();
		super.onCreate(savedInstanceState);
		// The activity is registered before the init hooks run, so getTopActivity already returns
		// it inside them.
		activityStack.add(this);

		this.connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Views are created first so that initData and initListener can use them.
		this.initView();
		this.initData();
		this.initListener();
	}

	@Override
	protected void onDestroy() {
		this.finished = true;
		activityStack.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		this.threadId = android.os.Process.myTid();
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		currentActivity = null;
		super.onPause();
	}

	@Override
	protected void onResume() {
		currentActivity = this;
		super.onResume();
	}

	@Override
	public void setContentView(int layoutResID) {
		// This goes through the View overload so that both overloads get the FrameLayout wrapper.
		this.setContentView(this.inflateView(layoutResID));
	}

	@Override
	public void setContentView(View view) {
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		super.setContentView(frameLayout);
	}

	public boolean postDelayed(Runnable action, long delayMillis) {
		return this.handler.postDelayed(action, delayMillis);
	}

	public void exitApp() {
		// Activities are finished before the process is killed.
		finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
