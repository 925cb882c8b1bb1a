/*
 * Shows the browsing history as a swipe-refresh list in cache mode. No network request is built;
 * each load reads every BaseVideoBean row from the local database, newest join_time first, into a
 * single page. HistoryVideoAdapter renders the rows, pull-to-refresh is switched off, and a reload
 * happens whenever onMainThreadTask runs. A DeleteAllEvent of type 0, received only while started,
 * reveals the empty view.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.HistoryVideoAdapter;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.event.DeleteAllEvent;
import net.peltevel.video.ui.activity.HomeActivity;

/**
 * 历史浏览
 */
public class UserHistoryFragment extends EsBaseSwipeRefreshFragment<BaseVideoBean,PageData<BaseVideoBean>> {

	/**
	 * Set by createAdapter and null before then, hence the null check in onMainThreadTask.
	 */
	private BaseListAdapter<BaseVideoBean> historyAdapter;
	private HomeActivity homeActivity;

	@Override
	public BaseAdapter createAdapter(List<BaseVideoBean> data) {
		historyAdapter = new HistoryVideoAdapter(getActivity(), data, R.layout.item_video_style8);
		return historyAdapter;
	}
	
	@Override
	protected ApiRequest createRequest(int page, boolean refresh, 
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		LogUtil.log("UserHistoryFragment ", "getRequest: page:" + page + " refresh:" + refresh);
		return null;
	}

	@Override
	protected PageResult<PageData<BaseVideoBean>> parseResult(String response) {
		DataList<BaseVideoBean> data = new DataList<BaseVideoBean>();
		// Cache mode: no response, the rows are the videos the player recorded as joined.
		DatabaseSession database = DatabaseSession.getInstance(getActivity());
		// Rows are sorted by join_time descending, so the most recently joined video comes first;
		// no selection filter is passed.
		List<BaseVideoBean> videos = database.query(BaseVideoBean.class, null, "join_time DESC", null, 0, 0);
		data.setList(videos);
		// Count and page size both equal the row count, so the whole history is one page: 12 rows
		// give count 12 and page size 12, and no rows give 0 for both.
		data.setCount(videos.size());
		data.setPageSize(videos.size());
		return new PageResult<PageData<BaseVideoBean>>(data);
	}

	@Override
	protected void onLoadError(VolleyError error) {
		
	}

	@Override
	protected void bindListView() {
		super.bindListView();
		Resources r = getActivity().getResources();
		listView.setDivider(r.getDrawable(R.drawable.listview_divider_small_medium));
		// The divider height is converted from 0.5 dp to pixels for the current screen density.
		listView.setDividerHeight(DeviceInfo.dpToPx(getActivity(), 0.5f));
		
		setRefreshEnabled(false);//无论如何不能刷新数据
		setFooterTextColor(getResources().getColor(R.color.description_text));	
		setFooterBackground(R.drawable.stroke_gray_solid_translate_box);
		// The empty state uses the history texts and is made visible from the start.
		setEmptyState(0, R.string.empty_history_info, R.string.nohistory);
		setEmptyVisible(true);
        
	}
	
	/**
	 * 清除历史
	 * @param event
	 */
    public void onEventMainThread(DeleteAllEvent event) {
        if(event.getType() == 0) {
            // Only the empty view is shown here; the list's data and adapter are left unchanged.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
    
 @Override
public void onStart() {
	super.onStart();
    // Registered only while started, so a DeleteAllEvent posted while stopped is not delivered.
    EventBus.getDefault().register(this);
}

 @Override
public void onStop() {
	super.onStop();
    EventBus.getDefault().unregister(this);
}
	

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	// Cache mode is set before super.onViewCreated, so it is already on when the base setup
    	// runs.
    	setCacheMode(true);
    	super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    protected void onFragmentAttached() {
    	super.onFragmentAttached();
		homeActivity = (HomeActivity) getActivity();
    }

	@Override
	protected void onMainThreadTask() {
		super.onMainThreadTask();
		// Reloads from the database, then notifies the adapter if it has been created yet.
		refresh();
		if (null != historyAdapter) {
			historyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onInitData() {
		super.onInitData();
	}
}
