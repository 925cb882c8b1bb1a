/*
 * A base Fragment that keeps a Handler on the main looper and finds an optional
 * MultiSwipeRefreshLayout after the view is created. Its view comes from createView, and
 * onViewCreated then wires the refresh layout and calls onInitData and onPostViewCreated in that
 * order. runOnUiThread calls onMainThreadTask directly on the main thread and posts a
 * FragmentRunnable from any other thread.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.peltevel.video.R;
import net.peltevel.lib.basecommon.widget.MultiSwipeRefreshLayout;

/**
 * 用于下拉刷新的基础Fragment
 * 线程的相关处理，如果需要初始化获取数据，可在onInitData中执行
 */
public abstract class EsBaseFragment extends Fragment {

    /**
     * Stays null if the view has no swipe_refresh_layout id, and every use is guarded by a null
     * check.
     */
    public MultiSwipeRefreshLayout baseSwipeLayout;

    private long mainThreadId;
    private boolean refreshCancelled;
    private Handler mainHandler;

    public EsBaseFragment() {
        // The id is taken in the constructor, so runOnUiThread can compare it with the calling
        // thread's id without touching the looper again.
        mainThreadId = Looper.getMainLooper().getThread().getId();
        refreshCancelled = false;
        mainHandler = new FragmentHandler(this, Looper.getMainLooper());
    }

    /**
     * The default returns null, so a subclass that does not override this (or onCreateView) has no
     * view.
     */
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        return null;
    }

    protected void onFragmentAttached() {
    }


    public boolean postToMainThread(Runnable runnable) {
        return this.mainHandler.post(runnable);
    }

    protected void onMessage(Message msg) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onFragmentAttached();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSwipeLayout(view);
        onInitData();
        onPostViewCreated();
    }

    protected void onMainThreadTask() {
    }

    //初始化相关swipelayout
    void initSwipeLayout(View parent) {
        this.baseSwipeLayout = (MultiSwipeRefreshLayout) parent.findViewById(R.id.swipe_refresh_layout);
        if (baseSwipeLayout != null) {
            //设置刷新颜色
            baseSwipeLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                    R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                    R.color.swiperefresh_color4);
            // The refresh listener is built with this fragment, and is set only when the layout
            // was found.
            baseSwipeLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        }
    }

    //子类完成所有初始化工作，可以立即获取相关数据
    protected void onInitData() {
    }

    //子类完成其他所有操作,获取数据可以放在onInitData()中
    protected void onPostViewCreated() {
    }

    public void setRefreshing(boolean refreshing) {
        if (isAdded() && (baseSwipeLayout != null)) {
            // Stopping is delayed by 1000 ms through a posted RefreshStopRunnable, and
            // refreshCancelled is reset first. Starting takes effect at once. Nothing happens if
            // the fragment is not added or has no refresh layout.
            if (!refreshing) {
                refreshCancelled = false;
                baseSwipeLayout.postDelayed(new RefreshStopRunnable(this), 1000L);
            } else {
                baseSwipeLayout.setRefreshing(true);
            }
        }
    }

    public void runOnUiThread() {
        if (Thread.currentThread().getId() == this.mainThreadId) {
            onMainThreadTask();
        } else {
            postToMainThread(new FragmentRunnable(this));
        }
    }

    public void cancelRefresh() {
        // This only sets the flag. setRefreshing(false) clears it again.
        this.refreshCancelled = true;
    }
}
