/*
 * Builds the user center: a header with the nickname and a login entry above two tabs, followed
 * anchors and watch history. Login goes through a social-login dialog whose result reaches a
 * callback object built with this fragment. The fragment does not reload the tabs itself. It posts
 * refresh events on EventBus on every resume and after logout, and listens for logout and
 * load-complete events while started. loadConcernedAnchors reads the locally followed anchors from
 * the database and sends their ids to the server in one request.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.video.R;
import net.peltevel.video.adapter.TabPagerAdapter;
import net.peltevel.video.api.FollowListener;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.event.ConcernRefreshEvent;
import net.peltevel.video.bean.event.ExitLoginEvent;
import net.peltevel.video.bean.event.HistoryRefreshEvent;
import net.peltevel.video.bean.event.LoadCompleteEvent;
import net.peltevel.video.common.RefreshCallback;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.dialog.LoadingInformationDialog;
import net.peltevel.video.ui.widget.UserHeadView;

/**
 * 用户Tab页面 个人中心
 * 
 */
public class MineFragment extends BaseViewPagerFragment implements UserHeadView.LoginEvent, FollowListener {

    private HomeActivity activity;
    private int currentTab;
    /**
     * Created once and reused, so later pager setups pass the same argument objects.
     */
    private Bundle concernedArgs = null;
    private Bundle historyArgs = null;
    private DatabaseSession database;
    private SocialLogin loginManager;
    private UserHeadView userHeadView;
    LoadingInformationDialog loadingDialog = null;
    /**
     * Passed to the login manager on every login call.
     */
    private RefreshCallback loginListener = new MineUpdateCallback(this);

    @Override
    protected void onPagerReady() {
        setCurrentPage(currentTab);
        showUserInfo();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initViews(View rootView) {
        currentTab = 0;
        setType(2);
        userHeadView = new UserHeadView(getActivity(), this);
        FrameLayout headLayout = (FrameLayout) rootView.findViewById(R.id.tab_container);
        headLayout.setVisibility(View.VISIBLE);
        headLayout.addView(userHeadView);
    }

    @Override
    protected void setupPager(TabPagerAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.user_channels);
        // Type 0 goes to the followed tab and type 1 to the history tab.
        if (concernedArgs == null) {
            concernedArgs = new Bundle();
            concernedArgs.putInt("type", 0);
        }
        adapter.addTab(titles[0], "user_concerned", ConcernedFragment.class, concernedArgs);
        if (historyArgs == null) {
            historyArgs = new Bundle();
            historyArgs.putInt("type", 1);
        }
        adapter.addTab(titles[1], "user_history", HistoryFragment.class, historyArgs);
    }

    @Override
    public void login() {
        if (loginManager == null) {
            // The login manager is built once and reused; its listener is reset on each call.
            loginManager = new SocialLogin(getActivity(), activity);
        }
        loginManager.setListener(loginListener);
        loginManager.showDialog();
    }

    final void showUserInfo() {
        // A new session manager is built on each call, so the nickname is read fresh every time.
        SessionManager sessionManager = new SessionManager(activity);
        String userName = sessionManager.getNickName();
        userHeadView.setUserInfo(userName);
    }

    final void loadConcernedAnchors() {
        List<Anchor> anchorList = new ArrayList<Anchor>();
        // Called before the query is run against the Anchor table.
        database.createTable(Anchor.class);
        // Only rows whose concerned_mark is 1 are kept; database is set in onCreate, so that must
        // run first.
        anchorList.addAll(database.query(Anchor.class, "concerned_mark = 1", null, null, 0, 0));
        submitAnchorIds(anchorList);
    }

    /**
     * Joins the ids with underscores: ids 12, 34 and 56 give "12_34_56"; an empty list gives an
     * empty string, and the request is still sent.
     */
    private void submitAnchorIds(List<Anchor> anchorList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < anchorList.size(); i++) {
            Anchor anchor = anchorList.get(i);
            sb.append(anchor.getId());
            if (i != anchorList.size() - 1) {
                sb.append("_");
            }
        }
        requestConcerned(sb.toString());
    }

    private void requestConcerned(String pids) {
        VideoApi.execute(new AddFollowsCallback(this, pids), true);
        // The refresh event is posted as soon as the request is queued, not when it finishes.
        postConcernRefresh();
    }

    @Override
    public void onFollowFailed(int index) {

    }

    @Override
    public void onFollowed(int index) {

    }

    @Override
    public void onUnfollowed(int index) {

    }

    @Override
    public void onUnfollowFailed(int state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = DatabaseSession.getInstance(getActivity());
    }

    public void onEventMainThread(ExitLoginEvent event) {
        // On logout of type 0 the header is redrawn and the followed tab is asked to reload.
        if (event.getType() == 0) {
            showUserInfo();
            postConcernRefresh();
        }
    }

    public void onEventMainThread(LoadCompleteEvent event) {
        // Only a dialog that exists and is visible is dismissed; otherwise the event is ignored.
        if (event.getType() == 0 && loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both tabs are asked to reload each time this page resumes.
        postConcernRefresh();
        postHistoryRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void postConcernRefresh() {
        ConcernRefreshEvent event = new ConcernRefreshEvent(0);
        EventBus.getDefault().post(event);
    }

    private void postHistoryRefresh() {
        HistoryRefreshEvent event = new HistoryRefreshEvent(0);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
        // The host activity must be a HomeActivity, or this cast throws.
        activity = (HomeActivity) getActivity();
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

}
