/*
 * A pull-to-refresh list fragment with no paging, no footer and no network loading. The whole view
 * is built inside onCreateView: it inflates the base layout, binds the views, shows the list at
 * once, attaches the header and adapter, and then calls onPostViewCreated. onViewCreated is empty,
 * so EsBaseFragment's swipe-layout setup and onInitData do not run. Subclasses must supply the
 * adapter, onFragmentAttached, onPostViewCreated and the refresh and item-click handlers.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.R;

/**
 * 带下拉刷新功能的Fragment
 */
public abstract class EsBaseSwipeOnlyRefreshFragment<Data>
        extends EsBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;
    private BaseAdapter adapter;
    private ProgressBar loadingBar;
    private View headerView;  //有些需要有头部viewheader。
    private List<Data> dataList = new ArrayList<Data>();
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyMessage;

    protected View createHeaderView(LayoutInflater inflater) {  //空函数，子类需要有header时覆写并实现
        return null;
    }

    //初始化ListView的监听、头部和adapter
    protected void setupListView() {
        this.listView.setOnItemClickListener(this);
        // A transparent selector hides the pressed highlight on list rows.
        this.listView.setSelector(R.color.transparent);
        if (headerView != null) {  //为空说明没有头部标题啊
            this.listView.addHeaderView(headerView);
        }
        this.listView.setAdapter(adapter);
    }

    protected void onViewsBound(View v) {
    }

    private void bindViews(View v) {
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
        // 界面都显示出来
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        onViewsBound(v);  //让子类继承，实现其他一些逻辑
    }

    public abstract BaseAdapter createAdapter(List<Data> dataList);

    @Override
    protected abstract void onFragmentAttached();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EsBaseFragment.onAttach has already called this method, so implementations are called a
        // second time here, just before the adapter is created.
        onFragmentAttached();
        adapter = createAdapter(dataList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        headerView = createHeaderView(inflater);
        // Inflated with no parent, because the views are bound and set up here, before
        // onCreateView returns, rather than in onViewCreated.
        View v = inflater.inflate(R.layout.fragment_base_swiperefresh, null);
        bindViews(v);
        setupListView();
        Log.e("onCreateView", "onCreateView");

        // This is the only call to onPostViewCreated for this class, made once the list is ready.
        onPostViewCreated();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //视图已在onCreateView中初始化
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    protected abstract void onPostViewCreated();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
