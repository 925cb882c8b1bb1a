/*
 * Loads pages of list items over the network with Volley and shows them in a ListView inside a
 * SwipeRefreshLayout, with a footer that reports the paging state. onViewCreated binds the views
 * and asks for page 1. A pull-down asks for page 1 again and scrolling asks for the next page.
 * Each load runs loadPage, then sendRequest, then a subclass-built request whose listener hands
 * the parsed PageResult to handleResponse. handleResponse updates dataList, the shared list the
 * subclass adapter was built on in onCreate, and sets the footer text. refreshState,
 * pendingLoadType and pageSize carry state between requests.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.lib.volley.RequestQueueHolder;

/**
 * 带下拉刷新功能的Fragment
 */
public abstract class BaseSwipeRefreshFragment<Data extends BaseItem, Result extends PageData<Data>>
		extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	protected SwipeRefreshLayout swipeRefreshLayout;
	protected ListView listView;
	protected View emptyView;
	BaseAdapter adapter;
	ProgressBar loadingBar;
	private View headerView;  //有些需要有头部viewheader。
	private View footerView;  //尾部viewfooter
	/**
	 * The adapter gets this exact list object in onCreate, so the code changes it only in place
	 * (clear, add, addAll) and then calls notifyDataSetChanged.
	 */
	private List<Data> dataList = new ArrayList<Data>();
	/**
	 * setLoadMode sets this to REFRESH_LOADING when a load starts, and handleResponse sets it to
	 * REFRESH_COMPLETE when a result arrives. onViewCreated reads it to restore the footer text.
	 */
	int refreshState = REFRESH_NONE;  //加载状态,REFRESH_NONE=未加载，REFRESH_LOADING=加载中，REFRESH_COMPLETE=已加载完毕
	/**
	 * loadPage records the load type here before the request goes out, and handleResponse clears
	 * it to -1 only when a result of the same type comes back. If it still holds LOAD_REFRESH when
	 * the view is rebuilt, onViewCreated shows the spinner again.
	 */
	private int pendingLoadType = -1;
	/**
	 * Holds the last page status taken from a parsed result, one of the PAGE_STATUS_* values.
	 */
	private int loadStatus = PAGE_STATUS_VALID;
	protected RelativeLayout containerLayout;   //最外层的 RelativeLayout
	private ImageView emptyImage;
	private TextView emptyMessage;
	private View footerProgress;
	private TextView footerMore;
	private boolean showEmptyView; //是否有emptyView
	private boolean paused = true;
	/**
	 * A value of -1 means Limits.maxSize is used as the page limit in loadNextPage and
	 * onViewCreated.
	 */
	private int Limit_Size = -1;
	/**
	 * When true, loadPage skips the network and passes parseResponse(null) straight to
	 * handleResponse.
	 */
	private boolean useCache = false; //是否对结果使用缓存
	/**
	 * Sum of the page sizes reported so far. Page 1 resets it, and every later page adds to it.
	 * loadNextPage divides it by the limit to work out the next page number.
	 */
	private int pageSize;
	private DataRequestThread requestThread = new DataRequestThread();
	public RecyclerView recyclerView;
	private final static int REFRESH_NONE = -1;
	private final static int REFRESH_LOADING = 0;
	private final static int REFRESH_COMPLETE = 1;

	//加载方式
	private final static int LOAD_CONTENT = 1;
	private final static int LOAD_REFRESH = 2;
	private final static int LOAD_MORE = 3;

	//页面状态
	private final static int PAGE_STATUS_ERROR = -1;
	private final static int PAGE_STATUS_NO_DATA = 0;
	private final static int PAGE_STATUS_VALID = 1;
	private final static int PAGE_STATUS_FULL = 2;


	//createRequest由具体的子类实现，创建加载某一页数据的请求
	protected abstract ApiRequest createRequest(int page, boolean forceRefresh,
			Response.Listener<String> success,
			Response.ErrorListener error);
	//将返回的数据解析成PageResult<Result>对象
	protected abstract PageResult<Result> parseResponse(String response);
	/**
	 * Called once in onCreate with dataList. The adapter must keep reading that same list.
	 */
	public abstract BaseAdapter createAdapter(List<Data> dataList);


	/**
	 * SwipeSuccessListener返回Response之后调用的方法，response经过parseResponse解析成PageResult<Result>对象 result
	 * 传递实际数据dataList，用来显示。
	 */
	void handleResponse(PageResult<Result> result, int pageNo,
								int loadType) {
		// Runs first, for every result including a null one, before any view or state is changed.
		onResultStart();//空函数子类可重写
		emptyView.setVisibility(View.GONE);
		// The load is marked complete before the null and error returns, so every path below
		// leaves refreshState at REFRESH_COMPLETE.
		refreshState = REFRESH_COMPLETE;
		if (loadType == LOAD_CONTENT) {
			swipeRefreshLayout.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
		}
		if (loadType == LOAD_REFRESH) {
			hideRefreshing();
		}
		// Only a matching type clears the pending marker. For example, a LOAD_MORE result that
		// arrives during a pending LOAD_REFRESH leaves the marker at LOAD_REFRESH.
		if(this.pendingLoadType == loadType){
			this.pendingLoadType = -1;
		}
		// A null result means nothing could be parsed. Page 1 empties the list, and later pages
		// keep what is already shown.
		if (result == null) {  //没解析到数据
			if (pageNo == 1) { //没解析到数据，第一页时清空
				clearData();
			}
			return;
		}
		// If the server says there is no data but items are already listed, the status becomes
		// FULL ("no more"). The next check turns it back to NO_DATA if this page's own list is
		// empty.
		if (result.pageStatus == PAGE_STATUS_NO_DATA
				&& dataList.size() != 0) {
			result.pageStatus = PAGE_STATUS_FULL;
		}
		//根据返回数据的长度改变页面状态
		if (result.result != null && result.result.getList().size() == 0) {
			result.pageStatus = PAGE_STATUS_NO_DATA;
		}
		// Example: page 3 comes back with status NO_DATA and 5 items while 40 are listed. The
		// status becomes FULL, the footer reads load_full, and the 5 items are added below.
		loadStatus = result.pageStatus;
		if (result.pageStatus == PAGE_STATUS_NO_DATA) {
			// The footer is detached for the empty state. A later page with status VALID or FULL
			// adds it back in the check further down.
			showLoadEmpty();
			// A later page with items adds the footer back.
			listView.removeFooterView(footerView);
			if (showEmptyView && dataList.isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
			}
			// On later pages the items already loaded stay in place.
			if (pageNo == 1) {  //确保没有数据时，只清空第一页
				clearData();
			}
			return;
		} else if (result.pageStatus == PAGE_STATUS_ERROR) {
			showLoadError();
			if (pageNo == 1) {
				clearData();
			}
			return;
		} else if (result != null) {

			// VALID means more pages may follow and FULL means this was the last one. The text
			// shown is the only difference between them.
			if (result.pageStatus == PAGE_STATUS_FULL) {
				showLoadFull(); //显示没更多了
			} else if (result.pageStatus == PAGE_STATUS_VALID) {
				showLoadMore(); //显示上拉加载更多
			}
		}
		// Re-attaches the footer if an earlier NO_DATA result removed it.
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}
		Result pageData = result.result; //获取解析的数据Result
		int count = 0;
		//下面是对dataList进行赋值
		if (pageNo == 1) { //第一页，替换整个数据列表
			// Page 1 resets the running size instead of adding to it, so the next-page number
			// starts over after a refresh.
			pageSize = pageData.getPageSize();
			if (loadType == LOAD_REFRESH || loadType == 0) {
				if (dataList.size() > 0) {
					for (BaseItem data : pageData.getList()) {
						count++;
					}
				} else {
					pageData.getPageSize();//没用到
				}
				if(loadType == LOAD_REFRESH && !paused){
				}
			}
			// Clear-then-add keeps the list object the adapter holds.
			dataList.clear();
			dataList.addAll(pageData.getList());
		} else {
			// Example: page sizes of 20 then 20 give pageSize 40. With a limit of 20, loadNextPage
			// then asks for page 40/20+1 = 3.
			pageSize += pageData.getPageSize();
			// Each item from the page is added to the end, in the order the server returned them.
			if (dataList.size() > 0) {
				for (BaseItem data : pageData.getList()) {
					dataList.add((Data) data);
				}
			} else {
				dataList.addAll(pageData.getList());
			}
		}
		//下面是用来展示刷新的结果的，
		adapter.notifyDataSetChanged();
		return;
	}

	/**
	 * Subclasses return a view to use as the list header. The default null means setupListView
	 * adds none.
	 */
	protected View createHeaderView(LayoutInflater inflater) {  //空函数，子类需要有header时覆写并实现
		return null;
	}

	//初始化ListView的监听、头尾和adapter
	protected void setupListView() {
		this.listView.setOnScrollListener(this);
		this.listView.setOnItemClickListener(this);
		// The footer and header are added before setAdapter, which older ListView versions
		// require.
		this.listView.addFooterView(footerView);
		if (headerView != null) {  //为空说明没有头部标题啊
			this.listView.addHeaderView(headerView);
		}
		this.listView.setAdapter(adapter);
		//RecyclerView的滑动监听
        if (recyclerView != null) {
            // A RecyclerView, when a subclass supplies one, gets its own scroll listener, built
            // with a reference to this fragment.
            recyclerView.setOnScrollListener(new LoadMoreScrollListener(this));
        }

	}

	/***
	 * 设置状态，刷新时出现转动的progressbar或正在加载footer
	 */
	public void setLoadMode(int mode) {
		// Any mode, LOAD_CONTENT included, marks the fragment as loading. LOAD_CONTENT changes no
		// view here, because onViewCreated handles its initial loading state.
		refreshState = REFRESH_LOADING;
		if (mode == LOAD_REFRESH) {
			showRefreshing();
		} else if (mode == LOAD_MORE) {
			showLoading();
		}
	}


	private void sendRequest(int page, int loadMode) {
		// The success listener keeps the page and mode so handleResponse can tell page 1 from
		// later pages. The error listener keeps only the mode.
		final RequestQueue mRequestQueue = RequestQueueHolder.getQueue();
		SwipeSuccessListener swipeSuccessListener = new SwipeSuccessListener(this, page, loadMode);
		Response.ErrorListener errorListener = new SwipeErrorListener(this, loadMode);
		// Only the first content load may be served without forcing a refresh. Pull-to-refresh and
		// load-more both pass true.
		boolean forceRefresh = loadMode != LOAD_CONTENT;
		// The loading UI is set before createRequest runs, so it shows even if the subclass
		// returns no request.
		beginLoad(loadMode);
		ApiRequest request = createRequest(page, forceRefresh, swipeSuccessListener, errorListener);
		if (request != null) {
			try {
				// A request with no parameters is tagged with its URL, and any queued request with
				// that tag is cancelled first. A repeated request for the same URL therefore
				// replaces the earlier one. getParams can throw AuthFailureError, which is printed
				// and skipped, and the request is still queued.
				if (request.getParams() == null && request.getUrl() != null) {
					request.setTag(request.getUrl());
					mRequestQueue.cancelAll(request.getUrl());
				}
			} catch (AuthFailureError e) {
				e.printStackTrace();
			}
			mRequestQueue.add(request);
		}
	}


	/**
	 * 该方法中的内容会在handleResponse之前执行
	 */
	private void beginLoad(int loadType) {
		setLoadMode(loadType);
	}

	/**
	 * 实际加载数据的地方
	 */
	void loadPage(int page, int loadType) {
		// The cached path calls handleResponse at once, on the same thread, and leaves
		// pendingLoadType unchanged.
		if (useCache) {
			handleResponse(parseResponse(null), page, loadType);
		} else {
			pendingLoadType = loadType;
			sendRequest(page, loadType);  //发送创建一个请求
		}
	}

	/**
	 * Expects the fragment_base_swiperefresh layout inflated in onCreateView. The casts and the
	 * emptyView lookups assume those ids exist there.
	 */
	private void bindViews(View v) {
		containerLayout = (RelativeLayout) v.findViewById(R.id.base_swiperefresh_contain);
		swipeRefreshLayout = (SwipeRefreshLayout) v
				.findViewById(R.id.fragment_swiperefreshlayout);
		listView = (ListView) v.findViewById(R.id.fragment_listview);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(
				R.color.swiperefresh_color1, R.color.swiperefresh_color2,
				R.color.swiperefresh_color3, R.color.swiperefresh_color4);
		loadingBar = (ProgressBar) v
				.findViewById(R.id.fragment_swiperefresh_loading);
		emptyView = v.findViewById(R.id.fragment_swiperefresh_empty);
		emptyImage = (ImageView) emptyView.findViewById(R.id.data_empty_image);
		emptyMessage = (TextView) emptyView.findViewById(R.id.data_empty_message);
		// Called last, so a subclass can use every view bound above.
		onViewsBound(v);  //让子类继承，实现其他一些逻辑
	}

	protected void onViewsBound(View v) {
	}

	/**
	 * The layout is disabled while it spins, so another pull cannot start a second refresh.
	 * hideRefreshing enables it again.
	 */
	void showRefreshing() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(true);
			swipeRefreshLayout.setEnabled(false);
		}
		onRefreshStart();
	}

	protected void hideRefreshing() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
			swipeRefreshLayout.setEnabled(true);
		}
		onRefreshEnd();
	}

	protected abstract void onLoadError(VolleyError error); //由子类处理加载错误

	/**
	 * The next page is the number of items loaded so far divided by the page limit, plus one,
	 * requested as LOAD_MORE.
	 */
	protected void loadNextPage() {  //加载下一页
		loadPage(pageSize
						/ (Limit_Size == -1 ? Limits.maxSize
								: Limit_Size) + 1,
				LOAD_MORE);
	}

	/**
	 * The footer state methods do nothing until onCreateView has inflated the footer.
	 */
	void showLoadError() {
		if (footerView != null) {
			footerProgress.setVisibility(View.GONE);
			footerMore.setText(R.string.load_error);
		}
	}

	void showLoadMore() {
		if (footerView != null) {
			footerProgress.setVisibility(View.GONE);
			footerMore.setText(R.string.load_more);
		}
	}

	void showLoadFull() {
		if (footerView != null) {
			footerProgress.setVisibility(View.GONE);
			footerMore.setText(R.string.load_full);
		}
	}

	void showLoadEmpty() {
		if (footerView != null) {
			footerProgress.setVisibility(View.GONE);
			footerMore.setText(R.string.load_empty);
		}
	}

	void showLoading() {
		if (footerView != null) {
			footerProgress.setVisibility(View.VISIBLE);
			footerMore.setText(R.string.load_ing);
		}
	}

	/**
	 * 开始刷新
	 */
	public void onRefreshStart() {
	}

	/**
	 * 刷新结束
	 */
	public void onRefreshEnd() {
	}

	/**
	 * 一次请求结果开始解析
	 */
	public void onResultStart() {
	}

	/**
	 * Empties the shared list and redraws. handleResponse calls this only for page 1.
	 */
	public void clearData() { //清空Data对象list
		this.dataList.clear();
		this.adapter.notifyDataSetChanged();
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
		// The adapter is built here, before any view exists, so setupListView can attach it in
		// onViewCreated.
		adapter = createAdapter(dataList);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		headerView = createHeaderView(inflater);
		// Inflated without a parent, because the footer is added to the ListView later by
		// addFooterView.
		footerView = inflater.inflate(R.layout.listview_footer,
				null);
		footerProgress = footerView.findViewById(R.id.listview_foot_progress);
		footerMore = (TextView) footerView.findViewById(R.id.listview_foot_more);
		return inflater.inflate(R.layout.fragment_base_swiperefresh,
				container, false);
	}

	@Override
	public void onDestroy()  {
		super.onDestroy();
		// Stops the request thread this fragment created at construction.
		requestThread.quit();
	}

	@Override
	public void onPause() {
		super.onPause();
		// paused is true before the first onResume and after each onPause.
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
	}

	//对界面UI的一些交互，
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// This does not call super.onViewCreated, so EsBaseFragment.initSwipeLayout does not run.
		// onInitData and onPostViewCreated are called at the end of this method instead.
		bindViews(view);
		setupListView();
		// These fields outlive a rebuilt view. If a load had already finished, the footer gets the
		// empty text when nothing is listed, or the full text when fewer items than one page limit
		// are listed.
		if (refreshState == REFRESH_COMPLETE && adapter.isEmpty()) {
			showLoadEmpty();
		} else if (refreshState == REFRESH_COMPLETE
				&& adapter.getCount() < (Limit_Size == -1 ? Limits.maxSize
				: Limit_Size)) {
			showLoadFull();
		}
		if(pendingLoadType == LOAD_REFRESH){
			showRefreshing();
		}
		// Page 1 is always requested when the view is created, including when the view is rebuilt
		// and data already exists.
		loadPage(1, LOAD_CONTENT);
		onInitData();  //子类有需要才去实现

		onPostViewCreated(); //子类有需要才去实现
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
