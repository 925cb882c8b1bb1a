/*
 * Shows a two-column, pull-to-refresh grid of videos for one column type and host, both taken from
 * the arguments. createView wraps the swipe layout in a LoadingOverlay. onInitData binds the
 * shared items list to the adapter and installs the load-more listener. onPostViewCreated loads
 * the first page. Every request runs a new GameDetailsListLoader that holds this fragment, and the
 * paging state in page, items and listHelper is left package-visible.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.widget.MultiSwipeRefreshLayout;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.video.R;
import net.peltevel.video.adapter.VideoListAdapter3;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.VideoTypeBean;
import net.peltevel.video.callback.LoadFinishListener;
import net.peltevel.video.common.LoadingOverlay;
import net.peltevel.video.ui.widget.AutoLoadRecyclerView;

public class GameDetailsFragment extends EsBaseFragment {

    static final String TAG=GameDetailsFragment.class.getSimpleName();

    private MultiSwipeRefreshLayout swipeLayout;
    private AutoLoadRecyclerView recyclerView;

    private GridLayoutManager layoutManager;
    VideoListAdapter3 adapter;
    /**
     * This same list is handed to the adapter in onInitData, so the grid shows whatever the list
     * holds.
     */
    ArrayList<BaseVideoBean> items = new ArrayList<>();
    private ArrayList<VideoTypeBean> typeList = new ArrayList<>();

    String columnType;
    String host;

    public GameDetailsFragment() {
    }

    /**
     * 下列三行是分页、刷新控制的基本变量
     */
    LoadingOverlay refreshHelper;
    LoadFinishListener listHelper;
    /**
     * resetAndLoad sets this back to 1, and loadNextPage raises it before each request. A first
     * load followed by one load-more sends page 1, then page 2.
     */
    int page = 1;//页码从1开始

    /**
     * 重新获取第一页
     */
    private void resetAndLoad() {//（第一页）
        page = 1;
        setRefreshing(true);

        requestData();
    }

    /**
     * 外部入口。
     */
    final void loadNextPage() {
        // The increment comes before requestData, so the request is built with the page that
        // follows the last one loaded.
        page += 1;
        setRefreshing(true);

        requestData();
    }

    private void requestData() {

        // A fresh loader is created per request and given this fragment rather than a copy of its
        // state.
        DataServiceHelper.execute(new GameDetailsListLoader(this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choiceness, container, false);

        recyclerView = (AutoLoadRecyclerView) root.findViewById(R.id.recyclerView);
        swipeLayout = (MultiSwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        refreshHelper = new LoadingOverlay();
        refreshHelper.wrapView(inflater, swipeLayout);

        return root;
    }

    @Override
    public void cancelRefresh() {
        // After the base class handles the refresh, the list is reloaded from page 1.
        super.cancelRefresh();

        resetAndLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, columnType and host stay null.
            columnType = args.getString("column_type");
            host=args.getString("host");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
    }

    @Override
    protected void onPostViewCreated() {
        resetAndLoad();
    }

    @Override
    protected void onInitData() {
        adapter = new VideoListAdapter3(items, getActivity());
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // The AutoLoadRecyclerView itself serves as the LoadFinishListener. onInitData uses
        // recyclerView, so it needs createView to have run first.
        listHelper = recyclerView;
        recyclerView.setLoadMoreListener(new GameDetailsLoadMoreListener(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
