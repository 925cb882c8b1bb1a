/*
 * Shows search results in a RecyclerView inside a SwipeRefreshLayout, next to a progress bar and
 * an empty view; showProgress, showContent and showEmpty each make exactly one of the three
 * visible. The refreshing flag picks the mode. loadNextPage sends a normal page request through
 * SearchResultRequestListener and clears the flag, while refreshData sends a recommended-live
 * request through SearchRecLiveRequestListener and sets it. The flags and pageNum have package
 * access, and each listener class is constructed with this fragment. onCreateView must create the
 * adapter and layout manager before createView uses them.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.adapter.VideoListAdapter2;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.fullscreen.DividerItemDecoration;

public class SearchResultFragment
        extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Created once and kept when the view is recreated; it wraps the videos list.
     */
    VideoListAdapter2 adapter;
    int totalItemCount;
    int visibleItemCount;
    int pageNum;
    int lastVisibleItem;
    String query;

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    private RelativeLayout emptyView;

    LinearLayoutManager layoutManager;

    private List<BaseVideoBean> videos = new ArrayList<>();

    boolean refreshing = false;
    boolean loading = false;
    boolean awaitingPage = false;
    boolean noMoreData = false;

    boolean refreshLoad = false;
    boolean noMoreRefresh = false;

    int previousTotal = 0;
    int visibleThreshold = 3;

    final void loadNextPage() {
        // Marks a request as in flight and leaves recommended-live mode before sending.
        loading = true;
        refreshing = false;
        VideoApi.execute(new SearchResultRequestListener(this), true);
    }

    /**
     * Marks the recommended-live mode: onRefresh then reloads the recommendations and the scroll
     * listener stops paging.
     */
    final void setHotRecommend(boolean hotRecommend) {
        refreshing = hotRecommend;
    }

    private void setLayoutRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    final void refreshData() {
        // Sets both flags and shows the refresh spinner before the recommendation request goes
        // out.
        loading = true;
        refreshing = true;
        setLayoutRefreshing(true);
        VideoApi.execute(new SearchRecLiveRequestListener(this), true);
    }

    private void resetState() {
        // Returns pageNum to 1, empties the list and clears every flag, including recommended-live
        // mode.
        pageNum = 1;
        videos.clear();
        refreshing = false;
        loading = false;
        awaitingPage = false;
        noMoreData = false;

        refreshLoad = false;
        noMoreRefresh = false;
    }

    final void setRefreshingState(boolean refreshing) {
        // refreshLayout is null until createView has run, and the call is skipped in that case.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
            // Block further pulls while a refresh is running
            if (refreshing) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setEnabled(true);
            }
        }
    }

    final void addTopPlaceholder() {
        // Only the first page gets this top marker bean with platform -1.
        if (pageNum == 1) {
            BaseVideoBean bean = new BaseVideoBean();
            bean.setPlatform(-1);
            adapter.addVideo(bean);
        }
    }

    final void addBottomPlaceholder() {
        // Adds a bare bean with platform 1, with no page check.
        BaseVideoBean bean = new BaseVideoBean();
        bean.setPlatform(1);
        adapter.addVideo(bean);
    }

    private void showProgress() {
        refreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    final void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    final void showContent() {
        refreshLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommand_list, null);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color4);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // layoutManager and adapter must already exist at this point; onCreateView sets both
        // before calling super.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new SearchResultScrollListener(this));
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
        // The view starts in the progress state until something switches it.
        showProgress();
        return view;
    }
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter survives view recreation. The layout manager is made new each time, because
        // a LayoutManager can belong to only one RecyclerView.
        if (adapter == null) {
            adapter = new VideoListAdapter2(getActivity(), videos);
        }
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        // Clears earlier results and restarts at page 1 in normal mode.
        videos.clear();
        pageNum = 1;
        refreshing = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Both modes restart at page 1, and the refreshing flag chooses which request is sent.
        pageNum = 1;
        if (refreshing) {
            refreshLoad = true;
            noMoreRefresh = false;
            refreshData();
        } else {
            awaitingPage = true;
            noMoreData = false;
            loadNextPage();
        }
        // The list is emptied after the request is issued. Further pulls then stay blocked until
        // setRefreshingState(false) is called.
        videos.clear();
        setRefreshingState(true);
    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        // The first page request is made once the view exists.
        awaitingPage = true;
        loadNextPage();
    }

    @Override
    protected void onMainThreadTask() {
        super.onMainThreadTask();
        // Shows the progress bar and resets all state before requesting page 1 again.
        showProgress();
        resetState();
        loadNextPage();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
    }
}
