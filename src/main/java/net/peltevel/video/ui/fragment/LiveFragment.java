/*
 * Shows a two-column grid of live videos for one of two lists, chosen by the "type" argument (0
 * followed, 1 featured). Each resume clears both lists, checks the network and starts a load. Type
 * 0 fetches the followed list in one request. Type 1 fetches numbered pages and gets a scroll
 * listener built with this fragment. The loader and callback objects receive the fragment itself,
 * and the package-visible fields and helpers such as showContent and setNoNetworkState are within
 * their reach. A pull-to-refresh repeats the reset and load, and the search button swaps the list
 * for a child search fragment.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.NetworkType;
import net.peltevel.video.R;
import net.peltevel.video.adapter.LiveVideoAdapter;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.SearchEvent;

/**
 * 直播
 * 
 */
public class LiveFragment extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private String tag = LiveFragment.class.getSimpleName();

    View noNetworkView;
    private ProgressBar progressBar;
    private View searchContainer;
    private SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LiveVideoAdapter adapter;
    GridLayoutManager layoutManager;

    private MySearchFragment searchFragment;
    /**
     * Two separate backing lists: the adapter is bound to the one matching type, but resetPaging
     * clears both.
     */
    List<BaseVideoBean> concernedVideos = new ArrayList<BaseVideoBean>();
    List<BaseVideoBean> wonderfulVideos = new ArrayList<BaseVideoBean>();
    /**
     * Set only in onCreate from the arguments; with no arguments it keeps its default of 0.
     */
    private int type;// 0表示关注 1 表示精彩

    /**
     * resetPaging clears hasMore, finished and concernedEmpty; loadingMore and refreshing are only
     * ever set to true inside this class.
     */
    boolean hasMore = false;
    boolean finished = false;
    boolean loadingMore = false;
    boolean concernedEmpty = false;
    private boolean refreshing = false;
    /**
     * Used only for type 1: loadData requests this page and then increments it.
     */
    private int page;
    int previousTotal = 0;
    int visibleThreshold = 5;

    @Override
    protected void onInitData() {
        super.onInitData();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout parameters are not applied to the inflated
        // view.
        View view = inflater.inflate(R.layout.fragment_live, null);
        searchContainer = view.findViewById(R.id.fragment_container);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(LiveFragment.this);
        refreshLayout.setColorSchemeResources(R.color.swipe_refresh_1, R.color.swipe_refresh_2,
                R.color.swipe_refresh_3, R.color.swipe_refresh_4);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        // layoutManager and adapter come from onCreateView, which builds them before calling the
        // base class; if type is neither 0 nor 1, adapter stays null here.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The followed list is a single unpaged request, so only type 1 needs a scroll listener.
        if (type == 0) {
            recyclerView.setOnScrollListener(null);
        } else {
            recyclerView.setOnScrollListener(new LiveFragmentScrollListener(this));
        }
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        noNetworkView = view.findViewById(R.id.no_network_layout);
        // Stays hidden until checkNetworkAndLoad decides whether the device is offline.
        noNetworkView.setVisibility(View.GONE);
        view.findViewById(R.id.btn_search).setOnClickListener(this);

        return view;
    }

    /**
     * Disabling the layout while the spinner runs blocks another pull gesture; the null check lets
     * this run before the view exists.
     */
    final void setRefreshingState(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
            if (refreshing) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first creation the adapter is still null, so the reset only clears the lists; on
        // a later creation the old adapter is notified before it is replaced.
        resetPaging();
        if (type == 0) {
            adapter = new LiveVideoAdapter(getActivity(), concernedVideos);
        } else if (type == 1) {
            adapter = new LiveVideoAdapter(getActivity(), wonderfulVideos);
        }
        layoutManager = new GridLayoutManager(getActivity(), 2);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Only type 1 resets page, to 1, since type 0 has no pages. Both lists are cleared whatever
     * the type, and the adapter is told so.
     */
    private void resetPaging() {
        if (type == 1) {
            page = 1;
        }
        hasMore = false;
        finished = false;
        concernedEmpty = false;
        concernedVideos.clear();
        wonderfulVideos.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void checkNetworkAndLoad() {
        // A network type of "none" is treated as offline; otherwise the progress bar shows and the
        // list stays hidden while loadData runs.
        if ("none".equals(NetworkType.getNetworkType(getActivity()))) {
            refreshLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            loadData();
        }
    }

    public void loadData() {
        if (type == 0) {
            loadConcerned();
        } else if (type == 1) {
            // Reading before incrementing means the first call after a reset requests page 1 and
            // leaves 2 for the next call.
            loadPage(page);
            page++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onRefresh() {
        // Acts only while the layout reports a refresh in progress; the reset runs before
        // loadData, so type 1 starts again from page 1.
        if (refreshLayout.isRefreshing()) {
            resetPaging();
            refreshing = true;
            loadData();
            setRefreshingState(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment clears both lists and refetches, so stale items are not
        // kept between visits.
        resetPaging();
        checkNetworkAndLoad();
        LogUtil.log(tag, "onResume");
    }

    private void loadConcerned() {
        VideoApi.execute(new LiveFollowListLoader(this), true);
    }

    private void loadPage(int page) {
        // Raised before the request is queued.
        loadingMore = true;
        VideoApi.execute(new LiveListCallback(this, page), true);
    }

    private void showSearch() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The list is hidden first; the search fragment is added on the first call and only shown
        // on later ones.
        setViewState(0);
        if (searchFragment == null) {
            searchFragment = new MySearchFragment();
            transaction.add(R.id.fragment_container, searchFragment);
        } else {
            transaction.show(searchFragment);
        }
        // Shared static marker recording that search was opened from this page.
        AppSettings.counter = SearchEvent.TYPE_FROM_HOMEPAGE;
        // This still commits after the state has been saved, so the change can be lost if the
        // fragment is restored.
        transaction.commitAllowingStateLoss();
    }

    final void showContent() {
        progressBar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * State 1 shows the list and 0 shows the search container; any other value hides both.
     */
    private void setViewState(int state) {
        refreshLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        searchContainer.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The progress bar is always hidden; true shows the offline view instead of the list, false
     * does the reverse.
     */
    void setNoNetworkState(boolean isShow) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        noNetworkView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_search:
            showSearch();
            break;


        default:
            break;
        }

    }
}
