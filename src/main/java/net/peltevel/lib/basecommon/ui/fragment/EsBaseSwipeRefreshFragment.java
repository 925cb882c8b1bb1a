/*
 * Abstract list fragment that loads paged data into a ListView, with pull-to-refresh and paging
 * when the list scrolls to the bottom. A load starts in loadPage. That either sends a Volley
 * request built by the subclass's createRequest or, in cache mode, parses null at once. The
 * success listener turns the response into a PageResult with parseResult and hands it to
 * handleResult, which updates the shared dataList, the footer text and the empty view. Each
 * request carries a mode (1 first load, 2 pull refresh, 3 next page) that decides which spinner is
 * stopped. loadState, footerState and itemCount together decide whether, and which, next page is
 * fetched when the footer scrolls into view.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.R;
import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.BaseItem;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.task.DataRequestThread;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.lib.volley.RequestQueueHolder;

/**
 * 基础ListView分页加载Fragment
 */
public abstract class EsBaseSwipeRefreshFragment<Data extends BaseItem, Result extends PageData<Data>> extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    protected ListView listView;

    /**
     * Built once in onCreate over dataList; every later change to that list is followed by
     * notifyDataSetChanged on this adapter.
     */
    private BaseAdapter adapter;

    /**
     * The same list instance is handed to createAdapter; it is only cleared and filled in place,
     * never replaced, so the adapter and getItem see the same items.
     */
    private List<Data> dataList = new ArrayList<Data>();
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * -1 before any load; loadByType sets 0 when a request starts, and handleResult or the error
     * listener set 1; onScrollStateChanged ignores scrolling while it is 0.
     */
    int loadState = -1;//当前页面展示状态 加载中0/加载完成1
    /**
     * Mode of the network load in flight, -1 when none; handleResult clears it only when the
     * finished mode matches, and onViewCreated uses a value of 2 to bring the refresh spinner
     * back.
     */
    private int pendingAction = -1;
    /**
     * Reset to the first page's getPageSize() and increased by each later page's; loadNextPage
     * divides it by the page size to pick the next page number.
     */
    private int itemCount;//当前页面数量最大值 用在页面底部翻页
    /**
     * Copy of the last pageStatus; starting at 1 lets scrolling fetch more before any result,
     * while 0 or 2 stop paging in onScrollStateChanged.
     */
    private int footerState = 1;//底部加载更多状态，加载信息
    private boolean paused = true;//是否暂停
    private View footerView;
    private TextView footerText;
    private View footerProgress;
    /**
     * When true, an empty result with nothing listed makes handleResult show emptyView.
     */
    private boolean showEmpty;
    protected View emptyView;
    private View headerView;
    private TextView emptyMessage;
    private TextView emptyHint;
    private ImageView emptyImage;
    /**
     * -1 means the page size comes from Limits.maxSize.
     */
    private int customPageSize = -1;
    /**
     * When true, loadPage skips the network and handles parseResult(null) at once.
     */
    private boolean cacheMode = false;

    private DataRequestThread requestThread = new DataRequestThread();
    protected RelativeLayout containerLayout;
    ProgressBar loadingBar;
    ParserRequest dataParser;

    /**
     * Looks up views inside the base layout returned by onCreateView, so it runs from
     * onViewCreated; the empty-state views are searched inside emptyView. onViewBound runs last so
     * subclasses see every field set.
     */
    private void bindViews(View view) {
        containerLayout = (RelativeLayout) view.findViewById(R.id.base_swiperefresh_contain);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_swiperefreshlayout);
        listView = (ListView) view.findViewById(R.id.fragment_listview);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        loadingBar = (ProgressBar) view.findViewById(R.id.fragment_swiperefresh_loading);
        emptyView = view.findViewById(R.id.fragment_swiperefresh_empty);
        emptyImage = (ImageView) emptyView.findViewById(R.id.data_empty_image);
        emptyMessage = (TextView) emptyView.findViewById(R.id.data_empty_message);
        emptyHint = (TextView) emptyView.findViewById(R.id.data_empty_message_2);
        onViewBound(view);
    }

    /**
     * 根据加载数据的模式加载数据
     *
     * @param mode
     */
    private void beginLoad(int mode) {
        // Only updates loadState and spinners; sendRequest builds and queues the request after
        // this returns.
        loadByType(mode);
    }

    /**
     * 创建ListView的头部
     *
     * @param inflater
     * @return
     */
    protected View createHeaderView(LayoutInflater inflater) {
        // Returning null means no header: bindListView adds none and onItemClick does not shift
        // positions.
        return null;
    }

    /**
     * 创建对应列表适配器
     *
     * @param dataList 关联数据
     * @return
     */
    public abstract BaseAdapter createAdapter(List<Data> dataList);

    /**
     * 创建对应请求
     *
     * @param page               当前需要第几页
     * @param createByLoadAction 动作，刷新还是下一页加载
     * @param listener           数据请求结果监听
     * @param errorListener      数据请求结果监听
     * @return 返回对应请求
     */
    protected abstract ApiRequest createRequest(final int page, final boolean createByLoadAction, final Response.Listener<String> listener, final Response.ErrorListener errorListener);


    /**
     * Called with the raw response string, and with null in cache mode; a null return makes
     * handleResult clear the list on page 1 and stop.
     */
    protected abstract PageResult<Result> parseResult(String response);

    public void refresh() {
        // A first load (mode 1), so no pull spinner is shown and the result replaces the list.
        loadPage(1, 1);
    }

    protected void setFooterBackground(int resid) {
        if (footerView != null) {
            footerView.setBackgroundResource(resid);
        }
    }

    /**
     * mode: 1 首次加载, 2 下拉刷新, 3 加载下一页
     */
    void loadPage(int page, int mode) {
        // Cache mode leaves pendingAction untouched and handles the result synchronously on the
        // calling thread.
        if (!cacheMode) {
            // Recorded before sending so a view rebuilt during the request can restore the refresh
            // spinner.
            pendingAction = mode;
            sendRequest(page, mode);
        } else {
            handleResult(parseResult(null), page, mode);
        }
    }


    /**
     * A zero argument keeps the current image or text, and message -1 hides the hint line. The
     * empty view is not shown here; setEmptyVisible(true) only enables it for the next empty
     * result.
     */
    public void setEmptyState(int icon, int title, int message) {
        if (icon != 0) {
            emptyImage.setBackgroundResource(icon);
        }
        if (title != 0) {
            emptyMessage.setText(getResources().getString(title));
        }
        if (message != 0) {
            if (message == -1) {
                emptyHint.setVisibility(View.GONE);
            } else {
                emptyHint.setText(getResources().getString(message));
            }
        }
        setEmptyVisible(true);
    }

    public void onItemClicked(int position, Data data) {
    }

    protected void onViewBound(View view) {
    }

    /**
     * Shared end point of every successful load. It first undoes the loading UI for the mode, then
     * normalizes pageStatus and sets the footer, and finally replaces the list (page 1) or extends
     * it.
     */
    void handleResult(PageResult<Result> data, final int page, int mode) {
        onResultStart();
        emptyView.setVisibility(View.GONE);
        // Ends the loading state so onScrollStateChanged may request another page.
        loadState = 1;
        if (mode == 1) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
        if (mode == 2) {
            hideRefreshing();
        }
        if (pendingAction == mode) {
            pendingAction = -1;
        }
        // No parsed result: page 1 empties the list, other pages keep what is shown, and footer
        // text and footerState stay as they were.
        if (data == null) {
            if (page == 1) {
                clearData();
            }
            return;
        } else {
            // A status of 0 while items are already shown is read as the end of the list (2)
            // rather than an empty list.
            if (data.pageStatus == 0 && dataList.size() != 0) {
                data.pageStatus = 2;//全范围
            }
            //如果返回结果为空
            if (data.result != null && data.result.getList().size() == 0) {
                data.pageStatus = 0;//空
            }
        }

        // Read by onScrollStateChanged: 0 and 2 stop further paging, while -1 and 1 allow it.
        footerState = data.pageStatus;
        //如果空列表，直接返回,并且清空原有加载的数据
        if (data.pageStatus == 0) {//empty
            showLoadEmpty();
            // No more pages, so the footer row is removed. A later page with items adds it back.
            listView.removeFooterView(footerView);
            if (page == 1) {
                clearData();
            }
            // emptyView only appears when enabled and nothing at all is listed, so an empty later
            // page leaves earlier items visible.
            if (showEmpty && dataList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        } else if (data.pageStatus == -1) {//error
            // The footer stays attached with the error text; since footerState is -1, loadState is
            // 1 and itemCount is unchanged, the next scroll to the footer asks for the same page
            // again.
            showLoadError();
            if (page == 1) {
                clearData();
            }
            return;
        } else if (data.pageStatus == 2) {//full
            showLoadFull();
        } else if (data.pageStatus == 1) {//more
            showLoadMore();
        }
        // Puts the footer back if an earlier empty result removed it.
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }

        Result pageData = data.result;

        // Page 1 resets the counter and replaces the list: a refresh whose getPageSize() is 20,
        // arriving after 60 were counted, leaves itemCount at 20 and only the new items.
        if (page == 1) {
            itemCount = pageData.getPageSize();
            if (mode == 2 || mode == 0) {
                int count = 0;
                if (dataList.size() > 0) {
                    for (BaseItem item : pageData.getList()) {
                        count++;
                    }
                } else {
                    count = pageData.getPageSize();
                }

                if (mode == 2 && !paused) {

                }
            }
            dataList.clear();
            dataList.addAll(pageData.getList());
        } else {
            // Later pages add their size: after pages of size 20, 20 and 20 itemCount is 60, and
            // loadNextPage asks for page 4 when the divisor is 20.
            itemCount += pageData.getPageSize();
            if (dataList.size() > 0) {
                for (final BaseItem item : pageData.getList()) {
                    // Items are appended in response order; duplicates are not filtered.
                    dataList.add((Data) item);
                }
            } else {
                dataList.addAll(pageData.getList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    protected abstract void onLoadError(VolleyError error);

    public void setDataParser(ParserRequest dataParser) {
        this.dataParser = dataParser;
    }

    /**
     * Only stores the flag; handleResult reads it on the next empty result.
     */
    protected void setEmptyVisible(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }


    /**
     * Makes the footer a full-width row 12dp high.
     */
    protected void adjustFooterHeight() {
        if (footerView != null) {
            footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfo.dpToPx(getActivity(), 12.0F)));
        }
    }

    protected void setFooterTextColor(int color) {
        if (footerText != null) {
            footerText.setTextColor(color);
        }
    }


    public void onResultStart() {
    }

    /**
     * Empties the shared list in place and refreshes the adapter; itemCount and footer text are
     * left as they were.
     */
    public void clearData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * position counts data items only; onItemClick removes the header offset before calling this.
     */
    public Data getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Shows the loading state before building the request, so createRequest runs with loadState
     * already 0; if createRequest returns null nothing is queued and loadState stays 0.
     */
    private void sendRequest(final int page, final int mode) {
        RequestQueue queue = RequestQueueHolder.getQueue();
        Response.Listener<String> listener = new EsSwipeSuccessListener(this, page, mode);
        Response.ErrorListener errorListener = new EsSwipeErrorListener(this, mode);
        // true for modes 2 and 3, false for the first load (mode 1).
        boolean createByLoadAction = mode != 1;
        beginLoad(mode);
        ApiRequest request = createRequest(page, createByLoadAction, listener, errorListener);
        if (request != null) {
            try {
                // A request without body parameters is tagged by its URL, and queued requests with
                // that tag are cancelled first, so only the newest fetch of that URL delivers a
                // result. getParams may throw AuthFailureError, which is printed, and the request
                // is still added.
                if (request.getParams() == null && request.getUrl() != null) {
                    request.setTag(request.getUrl());
                    queue.cancelAll(request.getUrl());
                }
            } catch (AuthFailureError authFailureError) {
                authFailureError.printStackTrace();
            }
            queue.add(request);
        }
    }

    /**
     * Footer and header are added before setAdapter, which older ListView versions require.
     */
    protected void bindListView() {
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listView.addFooterView(footerView);
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }
        listView.setAdapter(adapter);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    protected void loadNextPage() {
        // With customPageSize at -1 the divisor is Limits.maxSize: itemCount 40 and maxSize 20
        // give page 3, while in cache mode maxSize is Integer.MAX_VALUE, so the result is page 1.
        int nextPage = (itemCount / (customPageSize == -1 ? Limits.maxSize : customPageSize)) + 1;
        loadPage(nextPage, 3);
    }

    public void loadByType(int mode) {
        // Mode 2 shows the pull spinner and mode 3 the footer progress; mode 1 changes no view
        // here.
        loadState = 0;
        if (mode == 2) {
            showRefreshing();
        } else if (mode == 3) {
            showLoading();
        }
    }


    public void setCacheMode(boolean cacheMode) {
        // Limits.maxSize is static, so switching mode here changes the page size read by every
        // other user of Limits.
        this.cacheMode = cacheMode;
        Limits.maxSize = cacheMode ? Integer.MAX_VALUE : Limits.maxCount;
    }


    void showRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            // Disables pulling while refreshing so a second refresh cannot start; hideRefreshing
            // re-enables it.
            swipeRefreshLayout.setEnabled(false);
        }
        onLoadStart();
    }

    /**
     * Separate load path driven by dataParser: the request comes from dataParser.getRequest and
     * both listeners hand results back to it, so loadState, the list and the footer are untouched;
     * with no parser set nothing is sent.
     */
    protected void requestData(int mode) {
        RequestQueue queue = RequestQueueHolder.getQueue();
        Response.Listener<String> listener = new ParserSuccessListener(this, mode);
        Response.ErrorListener errorListener = new ParserErrorListener(this, mode);
        ApiRequest request = dataParser != null ? dataParser.getRequest(true, listener, errorListener, mode) : null;
        if (request != null) {
            try {
                if (request.getParams() == null && request.getUrl() != null) {
                    request.setTag(request.getUrl());
                    queue.cancelAll(request.getUrl());
                }
            } catch (AuthFailureError authFailureError) {
                authFailureError.printStackTrace();
            }
            queue.add(request);
        }
    }

    public void onLoadStart() {
    }

    public void onLoadFinish() {
    }

    protected void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
        onLoadFinish();
    }

    void showLoadError() {
        // These footer setters do nothing until onCreateView has inflated the footer.
        if (footerView != null) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.load_error);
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


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; it survives view recreation together with dataList.
        adapter = createAdapter(dataList);
        // Resets Limits.maxSize to Limits.maxCount for normal paging.
        setCacheMode(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = createHeaderView(inflater);
        // Inflated without a parent; bindListView attaches it to the list.
        footerView = inflater.inflate(R.layout.listview_footer, null);
        footerProgress = footerView.findViewById(R.id.listview_foot_progress);
        footerText = (TextView) footerView.findViewById(R.id.listview_foot_more);
        return inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestThread.quit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows are not data items.
        if (view == footerView || headerView == view) {
            return;
        }
        // ListView positions include the header row, so the first item is at 1 when a header
        // exists.
        if (headerView != null) {
            position--;
        }
        onItemClicked(position, getItem(position));
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRefresh() {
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


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no items, scrolling never pages; the first page must come from loadPage.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (footerState == 2 || footerState == 0) {//到达底部不需要更新，返回
            return;
        }
        if (loadState == 0) {//正在加载状态
            return;
        }
        boolean isFooter = false;
        try {
            // Paging starts only when the footer is the last visible row; any exception while
            // locating it counts as not at the footer.
            isFooter = view.getPositionForView(footerView) == view.getLastVisiblePosition();
        } catch (Exception e) {
        }
        if (isFooter) {
            loadNextPage();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        bindListView();
        // When the view is rebuilt after a finished load, footer text is restored from the kept
        // items: empty if none, full if fewer than one page.
        if (loadState == 1 && adapter.isEmpty()) {
            showLoadEmpty();
        } else if (loadState == 1 && adapter.getCount() < (customPageSize == -1 ? Limits.maxSize : customPageSize)) {
            showLoadFull();
        }
        // A refresh still pending from the old view gets its spinner back.
        if (pendingAction == 2) {
            showRefreshing();
        }
        // Every view creation starts a fresh first-page load, even when items were kept.
        loadPage(1, 1);
        onInitData();
        onPostViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
