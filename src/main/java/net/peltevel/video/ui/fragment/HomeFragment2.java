/*
 * Shows the home video grid: a two-column RecyclerView whose adapter reads the shared list field.
 * The base class drives loading through DataServiceHelper, which calls getRequest to build the
 * home-list URL and then hands the reply to parserResponse or parserVolleyError. parserResponse
 * rebuilds the list in place as one leading marker item followed, per numbered group, by a header
 * item and that group's videos. The adapter is then notified. The empty view and the grid are
 * toggled so that only one of them shows at a time.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.HomeVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.HomeLiveListVo;
import net.peltevel.video.bean.LiveListVo;
import net.peltevel.video.common.VideoSpanSizeLookup;

public class HomeFragment2 extends EsBaseFragment implements View.OnClickListener, ParserRequest{

	private View emptyView;
	/**
	 * Owned by this fragment and shared by reference with HomeVideoAdapter, so it must be mutated
	 * in place and followed by notifyDataSetChanged, never reassigned.
	 */
	private ArrayList<BaseVideoBean> list = new ArrayList<BaseVideoBean>();
	private RecyclerView recyclerView;
	private HomeVideoAdapter adapter;
	/**
	 * Sent as page_num on every request; nothing in this class changes it from 1.
	 */
	private int pageNum = 1;

	/**
	 * Runs the request through DataServiceHelper with this fragment as the ParserRequest, so the
	 * response comes back to parserResponse and failures come back to parserVolleyError.
	 */
	private void requestData(){
		DataServiceHelper.execute(this);
	}

	private void setEmptyVisible(boolean visible){
		if(visible){
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hy_frg_home, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.home_list_recycler_view);
		emptyView = view.findViewById(R.id.home_list_empty_view);
		return view;
	}

	@Override
	protected void onFragmentAttached() {
		super.onFragmentAttached();
	}

	/**
	 * Shows the refresh indicator before the first load; parserResponse and parserVolleyError both
	 * turn it off again.
	 */
	@Override
	protected void onPostViewCreated() {
		setRefreshing(true);
		requestData();
	}

	@Override
	protected void onInitData() {
		adapter = new HomeVideoAdapter(list);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		// VideoSpanSizeLookup gets the adapter and the layout manager, so the span of each row can
		// depend on the item type, such as a header versus a video.
		gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(adapter, gridLayoutManager));
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}

	@Override
	public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener,Response.ErrorListener errorListener, int type) {
		//首页数据
		Map<String, Object> params = new HashMap<>();
		params.put("page_num",pageNum);
		params.put("page_size",4);
		// With pageNum 1 this requests "/api/v3/gvideo/get_home_live_list.m" with page_num=1 and
		// page_size=4, and then appends the session.
		String url = UrlParamUtil.appendParams("/api/v3/gvideo/get_home_live_list.m", params);
		url = ApiUrls.buildUrlWithSession(url, true);
		return new ApiRequest(url, null, listener,errorListener);
	}

	@Override
	public Object parserResponse(String response, int type) {
		// Shows the grid as soon as a reply arrives, before any parsing is done.
		setEmptyVisible(false);
		Gson gson = new Gson();
		HomeLiveListVo tempVo =gson.fromJson(response, new TypeToken<HomeLiveListVo>() {}.getType());
		Map<String,LiveListVo> map = tempVo.getHomeLivesMap();
		list.clear();
		// A platform value of -1 marks the synthetic first item; group headers use platform values
		// from 1 upward.
		BaseVideoBean insertItem = new BaseVideoBean();
		insertItem.setPlatform(-1);
		list.add(insertItem);
		// Groups are looked up by the string keys "1" to "n", where n is the map size. Example:
		// with keys "1","2","3", where group "2" is empty, the list becomes [marker, header 1,
		// items of 1..., header 3, items of 3...]. Keys outside that range are never read.
		for(int i=1;i<=map.size();i++){
			LiveListVo tempList = map.get(String.valueOf(i));
			if(tempList!=null && tempList.getItems()!=null && !tempList.getItems().isEmpty()) {
				LogUtil.d("HomeFragment2","vo :" + tempList.getItems().size());
				BaseVideoBean item = new BaseVideoBean();
				// A header item carries its group number and the column_id of the group's first
				// video.
				item.setPlatform(i);
				list.add(item);
				item.setColumn_id(tempList.getItems().get(0).getColumn_id());
				list.addAll(tempList.getItems());
			}
		}
		adapter.notifyDataSetChanged();
		this.setRefreshing(false);
		LogUtil.d("HomeFragment2", "parserResponse homeLiveListVo:" + map + " mList size:" + list.size());
		return null;
	}

	@Override
	public void parserVolleyError(VolleyError e, int type) {
		LogUtil.d("HomeFragment2","parserVolleyError:"+e.getMessage());
		setRefreshing(false);
		setEmptyVisible(true);
	}
	@Override
	public void cancelRefresh() {
		super.cancelRefresh();
		requestData();
	}
}
