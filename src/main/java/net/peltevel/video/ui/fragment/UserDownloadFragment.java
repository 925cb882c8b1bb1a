/*
 * Shows the user's downloaded videos in a swipe-refresh list filled from the local database rather
 * than the network. getRequest builds nothing and returns null, while parseResponse, when given a
 * null response, queries BaseVideoBean rows and wraps them as a single page. The database handle
 * comes from the hosting HomeActivity in initData. The adapter and footer view are kept in fields
 * when the base class creates them, so reload and listener setup can reach them later.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.db.DbHelper;
import net.peltevel.lib.basecommon.model.PageData;
import net.peltevel.lib.basecommon.model.ParseResult;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.system.SystemUtil;
import net.peltevel.lib.http.request.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.VideoListAdapter;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.ui.activity.HomeActivity;

/**
 * 用户下载集合的Fragment
 */
public class UserDownloadFragment extends EsBaseSwipeRefreshFragment<BaseVideoBean, PageData<BaseVideoBean>> {

    private HomeActivity homeActivity;
    private View footerView;
    /**
     * Assigned only in initData; parseResponse dereferences it, so initData must have run before
     * any parse.
     */
    DbHelper database;

    private BaseListAdapter<BaseVideoBean> adapter;

    @Override
    protected View createFooterView(LayoutInflater inflater) {
        // Kept in a field because initListener later attaches the footer click handler to this
        // view.
        footerView = inflater.inflate(R.layout.footer_item, null);
        return footerView;
    }

    @Override
    public BaseAdapter createAdapter(List<BaseVideoBean> list) {
        adapter = new VideoListAdapter(getActivity(), list, R.layout.download_list_item);
        return adapter;
    }

    /**
     * 构造请求对象
     */
    @Override
    protected ApiRequest getRequest(int page, boolean forceRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        LogUtil.info("UserHistoryFragment ", "getRequest: page:" + page + " refresh:" + forceRefresh);
        // No network request is built; the list contents come from the database query in
        // parseResponse.
        return null;
    }

    @Override
    protected ParseResult<PageData<BaseVideoBean>> parseResponse(String response) {

        // Starts empty, and is returned empty when the response is non-null or the query finds no
        // rows.
        DataList<BaseVideoBean> videos = new DataList<BaseVideoBean>();
        if (response == null) {
            // No filter; rows are ordered newest play_history_time first.
            List<BaseVideoBean> historys = database.query(BaseVideoBean.class, null, "play_history_time DESC", null, 0, 0);
            if (historys != null && !historys.isEmpty()) {
                videos.setList(historys);
                // Count and page size both equal the row count, so 12 rows give one page of 12,
                // which fits load-more being switched off in initView.
                videos.setCount(historys.size());
                videos.setPageSize(historys.size());
            }
        }
        return new ParseResult(videos);
    }


    @Override
    protected void onRequestError(VolleyError error) {
    }

    @Override
    protected void initView() {
        super.initView();
        Resources resources = getActivity().getResources();
        listView.setDivider(resources.getDrawable(R.drawable.ms_list_divider));
        // The divider is half a density-independent pixel, converted to device pixels.
        listView.setDividerHeight(SystemUtil.dip2px(getActivity(), 0.5f));
        // All rows arrive from one query, so there is no further page to load.
        setLoadMoreEnabled(false);
        setListBackgroundColor(getResources().getColor(R.color.black));
        setEmptyImage(R.drawable.no_download_record);
        setEmptyInfo(0, R.string.go_download, R.string.go_download_tip);
        setShowEmptyView(true);
    }

    @Override
    protected void initData() {
        super.initData();
        homeActivity = (HomeActivity) getActivity();
        database = homeActivity.getDbHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated so the flag is already in place when the base class does
        // its view setup.
        setLoadOnCreate(true);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onReload() {
        super.onReload();
        loadData();
        // adapter stays null until createAdapter has run, hence the check.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // footerView is only set in createFooterView, so that must have run first or this call
        // fails with a null pointer.
        footerView.setOnClickListener(new FooterClickListener(this));
    }
}
