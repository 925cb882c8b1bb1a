/*
 * Abstract paged-list fragment. Subclasses supply the adapter, build a Volley request for a page
 * number and parse a response string into a PageResult; this class queues the request, and
 * handleResult merges a parsed page into the item list while a footer row shows load status. The
 * first page loads from onViewCreated, a pull refresh reloads page 1, and a scroll that leaves the
 * footer as the last visible row requests the next page. The fields loadState, pendingType,
 * resultState and loadedCount link these paths: a load in progress, or an empty or last page,
 * blocks further scroll loads. onCreate must create the adapter and onCreateView must inflate the
 * footer before onViewCreated runs initViews and setupListView.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.R;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.lib.volley.RequestQueueHolder;
import net.peltevel.lib.basecommon.data.BaseItem;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.task.DataRequestThread;
import net.peltevel.lib.basecommon.constants.Limits;

/**
 * Load types: 1 first load, 2 pull refresh, 3 next page.
 * Page status: 0 empty, -1 error, 1 more pages available, 2 last page.
 * Load state: -1 not loaded, 0 loading, 1 loaded.
 */
public abstract class BaseFloatSwipeRefreshFragment<Data extends BaseItem, Result extends PageData<Data>> extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * The adapter is built on this list, and the list is cleared and refilled in place but never
     * reassigned, so the adapter always reads the current items.
     */
    private List<Data> items = new ArrayList<Data>();
    protected FrameLayout contentContainer;
    protected ListView listView;
    protected View emptyView;
    ProgressBar loadingView;
    private TextView emptyMessage;
    private ImageView emptyImage;
    protected SwipeRefreshLayout swipeRefresh;
    private BaseAdapter adapter;
    private View headerView;
    private View footerView;
    private View footerProgress;
    private TextView footerText;
    /**
     * Running sum of the pageSize values of the loaded pages; loadNextPage divides it by the page
     * size to choose the next page number.
     */
    private int loadedCount;
    /**
     * setLoadState sets it to 0 when a load starts and handleResult sets it to 1; while it is 0,
     * onScrollStateChanged starts no further load.
     */
    int loadState = -1;
    /**
     * Type of the latest network load, reset to -1 only by a result of that same type;
     * onViewCreated restarts the spinner if a pull refresh (2) is still pending.
     */
    private int pendingType = -1;
    /**
     * Page status of the last result; 0 (empty) or 2 (last page) stops scroll-triggered loading.
     */
    private int resultState = 1;
    /**
     * Starts as true and is false only between onResume and onPause.
     */
    private boolean paused = true;
    /**
     * -1 means Limits.maxSize is used as the page size in loadNextPage and onViewCreated.
     */
    private int customPageSize = -1;
    private boolean showEmpty;
    /**
     * When true, loadPage skips the network and passes parseResponse(null) straight to
     * handleResult.
     */
    private boolean offline = false;
    private DataRequestThread requestThread = new DataRequestThread();

    /**
     * Called once from onCreate with the live items list; handleResult only changes that list and
     * calls notifyDataSetChanged, so the adapter must read from it.
     */
    public abstract BaseAdapter createAdapter(List<Data> items);

    /**
     * forceRefresh is false only for the first load (type 1). A null return queues nothing, and
     * loadState stays 0 from prepareLoad.
     */
    protected abstract ApiRequest buildRequest(int page, boolean forceRefresh, Response.Listener<String> listener,
                                               Response.ErrorListener errorListener);

    /**
     * Also receives null when offline is set. A null return makes handleResult clear the list for
     * page 1 and return without touching the status.
     */
    protected abstract PageResult<Result> parseResponse(String data);

    /**
     * Finds the layout's views and sets the swipe listener and colors, then lets subclasses run
     * their own lookups through onViewInit.
     */
    private void initViews(View view) {
        contentContainer = (FrameLayout) view.findViewById(R.id.base_swiperefresh_contain);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_swiperefreshlayout);
        listView = (ListView) view.findViewById(R.id.fragment_listview);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        loadingView = (ProgressBar) view.findViewById(R.id.fragment_swiperefresh_loading);
        emptyView = view.findViewById(R.id.fragment_swiperefresh_empty);
        emptyImage = (ImageView) emptyView.findViewById(R.id.data_empty_image);
        emptyMessage = (TextView) emptyView.findViewById(R.id.data_empty_message);
        onViewInit(view);
    }

    public void onBeforeResult() {
    }

    protected void onViewInit(View view) {
    }

    public void onItemSelected(int position, Data data) {
    }

    private void prepareLoad(int type) {
        setLoadState(type);
    }

    /**
     * Footer and header are added before setAdapter, which older ListView releases require.
     */
    protected void setupListView() {
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listView.addFooterView(footerView);
        if (headerView != null)
            listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
    }

    protected void setFooterBackground(int resid) {
        if (footerView != null) {
            footerView.setBackgroundResource(resid);
        }
    }

    protected View createHeaderView(LayoutInflater inflater) {
        return null;
    }

    /**
     * Applies one page: page 1 replaces the list and later pages append to it. The status is
     * normalized first, and then the footer text, the footer's attachment and the empty view
     * follow from it.
     */
    void handleResult(PageResult<Result> result, int page, int type) {
        onBeforeResult();
        emptyView.setVisibility(View.GONE);
        loadState = 1;
        // A first-load result swaps the loading spinner for the list, and a refresh result stops
        // the pull spinner.
        if (type == 1) {
            swipeRefresh.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
        if (type == 2) {
            stopRefresh();
        }
        // Only a result of the latest issued type clears pendingType; a late result of another
        // type leaves it set.
        if (pendingType == type) {
            pendingType = -1;
        }

        if (result == null) {
            if (page == 1) {
                clearItems();
            }
            return;
        }

        // Status 0 while items are shown becomes 2 (last page), but the next check turns it back
        // to 0 whenever the returned list is empty, so the change holds only for a page that has
        // items.
        if (result.pageStatus == 0 && items.size() != 0) {
            result.pageStatus = 2;
        }
        if (result.result != null && result.result.getList().size() == 0) {
            result.pageStatus = 0;
        }
        // Kept so that onScrollStateChanged will not load past an empty or last page.
        resultState = result.pageStatus;

        // Empty page: the footer is detached from the list, and the empty view appears only when
        // showEmpty is set and no items are listed.
        if (result.pageStatus == 0) {
            showLoadEmpty();
            listView.removeFooterView(footerView);
            if (showEmpty && items.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (page == 1) {
                clearItems();
            }
            return;
        } else if (result.pageStatus == -1) {
            showLoadError();
            if (page == 1) {
                clearItems();
            }
            return;
        } else if (result.pageStatus == 2) {
            showLoadFull();
        } else if (result.pageStatus == 1) {
            showLoadMore();
        }
        // An earlier empty page removed the footer; a page with items adds it back.
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }
        PageData<Data> pageData = result.result;
        // Page 1 resets loadedCount to its own size; with a page size of 20, loadedCount becomes
        // 20 and the next scroll load asks for page 20/20+1 = 2.
        if (page == 1) {
            loadedCount = pageData.getPageSize();
            if (type == 2 || type == 0) {
                if (items.size() > 0) {
                    int count = 0;
                    for (Data data : pageData.getList()) {
                        count++;
                    }
                } else {
                    pageData.getPageSize();
                }
                if (type == 2 && !paused) {
                }
            }
            items.clear();
            items.addAll(pageData.getList());
        } else {
            // Later pages add to the count and append in order; after pages 1 and 2 of 20 each,
            // loadedCount is 40 and the next page is 40/20+1 = 3.
            loadedCount += pageData.getPageSize();
            if (items.size() > 0) {
                for (Data data : pageData.getList()) {
                    items.add(data);
                }
            } else {
                items.addAll(pageData.getList());
            }
        }
        // One notify covers both the replace path and the append path.
        adapter.notifyDataSetChanged();
    }

    /**
     * Integer division of the loaded count by customPageSize, or by Limits.maxSize when it is -1,
     * plus one gives the next page number.
     */
    protected void loadNextPage() {
        loadPage((loadedCount / (customPageSize == -1 ? Limits.maxSize : customPageSize)) + 1, 3);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(enabled);
        }
    }

    /**
     * Offline results are handled at once and never set the loading state. Otherwise the type is
     * stored as pending before the request goes out, so handleResult can clear it when a result of
     * that type arrives.
     */
    void loadPage(int page, int type) {
        if (offline)
            handleResult(parseResponse(null), page, type);
        else {
            pendingType = type;
            requestData(page, type);
        }
    }

    private void requestData(int page, int type) {
        RequestQueue queue = RequestQueueHolder.getQueue();
        // Both listeners get this fragment and the load type, and the success listener also gets
        // the page.
        FloatSuccessListener successListener = new FloatSuccessListener(this, page, type);
        FloatErrorListener errorListener = new FloatErrorListener(this, type);

        boolean refresh = (type != 1);
        // Sets loadState to 0 and shows the pull spinner for a refresh or the footer progress for
        // a next page before the request is built.
        prepareLoad(type);

        ApiRequest request = buildRequest(page, refresh, successListener, errorListener);
        if (request != null) {
            try {
                // GET requests are tagged by url so an older request for the same url is cancelled
                if (request.getParams() == null && request.getUrl() != null) {
                    request.setTag(request.getUrl());
                    // Cancelling before add leaves the new request alone, because it is not in the
                    // queue yet.
                    queue.cancelAll(request.getUrl());
                }
            } catch (AuthFailureError e) {
                // Volley's getParams declares AuthFailureError; if it throws, the request is still
                // queued, but it is not tagged and older ones are not cancelled.
                e.printStackTrace();
            }

            queue.add(request);
        }

    }

    protected abstract void onError(VolleyError error);

    /**
     * position indexes items directly, so callers must already have subtracted any header row, as
     * onItemClick does.
     */
    public Data getItem(int position) {
        return items.get(position);
    }

    /**
     * The swipe gesture is disabled while the spinner shows, so a second pull cannot start another
     * refresh until stopRefresh enables it again.
     */
    void startRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
            swipeRefresh.setEnabled(false);
        }
        onRefreshStarted();
    }

    protected void stopRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(true);
        }
        onRefreshStopped();
    }

    /**
     * Only refresh (2) and next-page (3) loads get an indicator here; a first load (1) only sets
     * loadState.
     */
    public void setLoadState(int type) {
        loadState = 0;
        if (type == 2) {
            startRefresh();
        } else if (type == 3) {
            showLoading();
        }
    }

    /**
     * Each footer helper hides the footer progress and sets a status string, except showLoading,
     * which shows the progress; each does nothing before onCreateView has inflated the footer.
     */
    void showLoadError() {
        if (footerView != null) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.load_error);
        }
    }

    protected void setFooterTextColor(int color) {
        if (footerText != null) {
            footerText.setTextColor(color);
        }
    }

    void showLoadMore() {
        if (footerView != null) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.load_more);
        }
    }

    void showLoadFull() {
        if (footerView != null) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.load_full);
        }
    }

    void showLoadEmpty() {
        if (footerView != null) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.load_empty);
        }
    }

    void showLoading() {
        if (footerView != null) {
            footerProgress.setVisibility(View.VISIBLE);
            footerText.setText(R.string.load_ing);
        }
    }

    public void onRefreshStarted() {
    }

    public void onRefreshStopped() {
    }

    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The adapter is created once per fragment instance, so it stays with the items while the view
     * is destroyed and rebuilt, and onViewCreated attaches it to each new ListView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = createAdapter(items);
    }

    /**
     * Header and footer are created here because setupListView, run from onViewCreated, adds them;
     * a new footer is inflated each time the view is rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = createHeaderView(inflater);
        footerView = inflater.inflate(R.layout.listview_footer, null);
        footerProgress = footerView.findViewById(R.id.listview_foot_progress);
        footerText = (TextView) footerView.findViewById(R.id.listview_foot_more);
        return inflater.inflate(R.layout.fragment_base_swiperefresh_float, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestThread.quit();
    }

    /**
     * Taps on the footer or header are ignored; with a header the ListView position is one past
     * the list index, so position 3 maps to items[2].
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view != footerView && headerView != view) {
            if (headerView != null) {
                --position;
            }
            onItemSelected(position, getItem(position));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads page 1 as type 2, and handleResult then replaces the whole list.
        loadPage(1, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Any change of scroll state loads the next page once the footer is the last visible row,
     * unless a load is running or the last result was empty or final.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter == null || adapter.getCount() == 0)
            return;
        if (resultState == 2 || resultState == 0
                || loadState == 0)
            return;
        boolean footerVisible = false;
        // Any exception from this lookup counts as the footer not being visible, so no load
        // starts.
        try {
            if (view.getPositionForView(footerView) == view
                    .getLastVisiblePosition()) {
                footerVisible = true;
            }
        } catch (Exception e) {
        }
        if (footerVisible) {
            loadNextPage();
        }
    }

    /**
     * If data from an earlier view is still held (loadState 1), the footer text is restored first:
     * an empty adapter shows the empty text, and fewer items than one page shows the full text. A
     * pending pull refresh restarts its spinner, and then page 1 is requested as type 1 each time
     * the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        setupListView();
        if (loadState == 1) {
            if (adapter.isEmpty()) {
                showLoadEmpty();
            } else if (adapter.getCount() < (customPageSize == -1 ? Limits.maxSize : customPageSize)) {
                showLoadFull();
            }
        }
        if (pendingType == 2) {
            startRefresh();
        }
        loadPage(1, 1);
        onInitData();
        onPostViewCreated();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
