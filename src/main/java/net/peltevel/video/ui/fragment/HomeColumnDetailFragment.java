/*
 * Shows a three-column, pull-to-refresh grid of column items for one label type read from the
 * arguments. createView wraps the swipe layout in a LoadingOverlay. onInitData binds the shared
 * items list to the adapter and installs a load-more listener. onPostViewCreated loads the first
 * page through a new HomeColumnDetailListLoader that holds this fragment.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.widget.MultiSwipeRefreshLayout;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.video.R;
import net.peltevel.video.adapter.ColumnListAdapter;
import net.peltevel.video.bean.ColumnListVo;
import net.peltevel.video.callback.LoadFinishListener;
import net.peltevel.video.common.LoadingOverlay;
import net.peltevel.video.ui.widget.AutoLoadRecyclerView;

public class HomeColumnDetailFragment extends EsBaseFragment {

    static final String TAG = HomeColumnDetailFragment.class.getSimpleName();

    private MultiSwipeRefreshLayout swipeLayout;
    private AutoLoadRecyclerView recyclerView;

    private GridLayoutManager layoutManager;
    ColumnListAdapter adapter;
    /**
     * Handed to the adapter by reference in onInitData.
     */
    ArrayList<ColumnListVo.Item> items = new ArrayList<>();

    /**
     * Defaults to 4 when the arguments lack "label_type", but stays 0 when there are no arguments
     * at all.
     */
    int labelType;

    public HomeColumnDetailFragment() {
    }

    LoadingOverlay refreshHelper;
    LoadFinishListener pageHelper;
    /**
     * resetAndLoad sets this back to 1 before each first-page request.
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

    private void requestData() {
        // Each request builds a new loader with this fragment, so the loader sees the current page
        // and labelType.
        DataServiceHelper.execute(new HomeColumnDetailListLoader(this));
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
        // A pull-to-refresh reloads from page 1 after the base class has handled it.
        super.cancelRefresh();

        resetAndLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            labelType= args.getInt("label_type",4);
            LogUtil.debug(TAG,"type:"+labelType);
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
        adapter = new ColumnListAdapter(items, getActivity());
        // Three columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        // The AutoLoadRecyclerView itself is the LoadFinishListener. onInitData relies on
        // createView having assigned recyclerView.
        pageHelper = recyclerView;
        recyclerView.setLoadMoreListener(new HomeColumnDetailLoadMoreListener(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }
}
