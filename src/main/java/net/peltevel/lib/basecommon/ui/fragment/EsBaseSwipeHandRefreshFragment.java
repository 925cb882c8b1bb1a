/*
 * A list fragment with the same view setup as BaseSwipeRefreshFragment but no loading logic.
 * onCreate builds the subclass adapter on dataList, onCreateView inflates the footer and the base
 * layout, and onViewCreated binds the views and attaches the listeners, footer, header and
 * adapter. It does not call super.onViewCreated, so the base refresh layout, onInitData and
 * onPostViewCreated are not run from here. The paging fields are set in the constructor, and no
 * shown method reads them except requestThread, which onDestroy stops.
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

import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.R;
import net.peltevel.lib.basecommon.data.BaseItem;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.task.DataRequestThread;

/**
 * 带下拉刷新功能的Fragment
 */
public abstract class EsBaseSwipeHandRefreshFragment<Data extends BaseItem, Result extends PageData<Data>>
        extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;
    protected View emptyView;
    private BaseAdapter adapter;
    private ProgressBar loadingBar;
    private View headerView;  //有些需要有头部viewheader。
    private View footerView;  //尾部viewfooter
    /**
     * The constructor assigns a new list after this initializer runs, so the adapter made in
     * onCreate is given the constructor's list.
     */
    private List<Data> dataList = new ArrayList<Data>();
    protected RelativeLayout containerLayout;   //最外层的 RelativeLayout
    private ImageView emptyImage;
    private TextView emptyMessage;
    private View footerProgress;
    private TextView footerMore;
    private int refreshType;
    private int pageSize;
    private int pageNo;
    private int pageLimit;
    private boolean useCache;
    private boolean paused;
    private DataRequestThread requestThread;


    public EsBaseSwipeHandRefreshFragment() {
        dataList = new ArrayList<>();
        // -1 marks pageSize and refreshType as not yet set, and paging starts at page 1.
        pageSize = -1;
        refreshType = -1;
        pageNo = 1;
        paused = true;
        pageLimit = -1;
        useCache = false;
        requestThread = new DataRequestThread();
    }

    protected View createHeaderView(LayoutInflater inflater) {  //空函数，子类需要有header时覆写并实现
        return null;
    }

    //初始化ListView的监听、头尾和adapter
    protected void setupListView() {
        this.listView.setOnScrollListener(this);
        this.listView.setOnItemClickListener(this);
        // The footer is added before setAdapter, which older ListView versions require. No shown
        // method in this class changes the footer text.
        this.listView.addFooterView(footerView);
        if (headerView != null) {  //为空说明没有头部标题啊
            this.listView.addHeaderView(headerView);
        }
        this.listView.setAdapter(adapter);
    }

    protected void onViewsBound(View v) {
    }


    /**
     * Needs the ids of fragment_base_swiperefresh, since onCreateView inflates that layout.
     * onViewsBound runs after every view is bound.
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
        onViewsBound(v);  //让子类继承，实现其他一些逻辑
    }

    public abstract BaseAdapter createAdapter(List<Data> dataList);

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
        // The adapter is made before onCreateView, so setupListView can attach it.
        adapter = createAdapter(dataList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        headerView = createHeaderView(inflater);
        // The footer is inflated without a parent because the ListView adopts it through
        // addFooterView.
        footerView = inflater.inflate(R.layout.listview_footer,
                null);
        footerProgress = footerView.findViewById(R.id.listview_foot_progress);
        footerMore = (TextView) footerView.findViewById(R.id.listview_foot_more);
        return inflater.inflate(R.layout.fragment_base_swiperefresh,
                container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the request thread made in the constructor.
        requestThread.quit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is true from construction until the first onResume.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    //对界面UI的一些交互，充分利用fragment里面的生命周期方法
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        setupListView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
