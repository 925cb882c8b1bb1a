/*
 * Loads a paged, pull-to-refresh list of labels. The base class calls createRequest once per page
 * and passes each reply to parseResult. parseResult turns the reply into one page of LabelBean
 * items for LabelAdapter2. labelType comes from the fragment arguments and is handed to the
 * adapter when the adapter is created. onResume clears the adapter's labels, and onMainThreadTask
 * refreshes the list.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.LabelAdapter2;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.LabelBean;

public class LabelFragment extends
		EsBaseSwipeRefreshFragment<LabelBean, PageData<LabelBean>> {

	private static final String TAG = LabelFragment.class.getSimpleName();
	private LabelAdapter2 labelAdapter;
	/**
	 * Defaults to 0 when there are no arguments or no "label_type" key.
	 */
	public int labelType;

	@Override
	public BaseAdapter createAdapter(List<LabelBean> representList) {
		labelAdapter = new LabelAdapter2(getActivity(), representList,R.layout.hy_label_item_live, getActivity(), labelType);
		return labelAdapter;
	}

	@Override
	protected ApiRequest createRequest(int page, boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("sort_type", 2);
		paramsMap.put("page_num", page);
		// Each page asks for at most 25 labels, sorted with sort_type 2.
		paramsMap.put("page_size", 25);
		String url = UrlParamUtil.appendParams("/api/v2/gvideo/get_label_list.m", paramsMap);
		url = ApiUrls.buildUrlWithSession(url, true);
		LogUtil.d(TAG, "getRequest " + url);
		return new ApiRequest(url, null, listener, errorListener);
	}

	@Override
	protected void onLoadError(VolleyError error) {

	}

	@Override
	protected PageResult<PageData<LabelBean>> parseResult(String response) {
		// A null reply, a failed reply or an empty item list all give an empty page. Example: 25
		// items give a count of 25 and a page size of 25, while a failed reply gives 0 and 0.
		DataList<LabelBean> dataList = new DataList<LabelBean>();
		List<LabelBean> result = new ArrayList<LabelBean>();
		Gson gson = new Gson();
		ItemsBean labelListVo = gson.fromJson(response, new TypeToken<ItemsBean<LabelBean>>() {}.getType());
		if (labelListVo != null) {
			if (labelListVo.isSuccess() && labelListVo.getItems().size() > 0) {
				result.addAll(labelListVo.getItems());
			}
		}
		dataList.setList(result);
		dataList.setCount(result.size());
		// The page size is set to the number actually returned, not to the 25 requested.
		dataList.setPageSize(result.size());
		return new PageResult<PageData<LabelBean>>(dataList);
	}

	@Override
	protected void onViewBound(View rootView) {
		super.onViewBound(rootView);
	}

	@Override
	protected void bindListView() {
		super.bindListView();
		Resources res = getActivity().getResources();
		setFooterBackground(R.drawable.hy_list_select);
		setFooterTextColor(res.getColor(R.color.gray));
		listView.setDivider(res.getDrawable(R.drawable.hy_list_split));
		listView.setDividerHeight(DeviceInfo.dpToPx(getActivity(), 0.5f));
		// Shows the no-related-video text when the list is empty.
		setEmptyState(0, R.string.hy_no_relative_video, -1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, which calls createAdapter with labelType.
		Bundle args = getArguments();
		if (args != null) {
			labelType = args.getInt("label_type", 0);
			LogUtil.d(TAG, "type:" + labelType);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
			// Clears the adapter's labels on every resume, including the first one.
			notifyAdapterData();
	}

	@Override
	protected void onMainThreadTask() {
		super.onMainThreadTask();
		// Reloads from the first page and then redraws the adapter, if the adapter exists yet.
		refresh();
		LogUtil.d(TAG, "refreshView");
		if(labelAdapter!=null)
		labelAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
	}

	protected void notifyAdapterData() {
		if (labelAdapter != null) {
			LogUtil.d(TAG, "notifyData");
			labelAdapter.clearLabels();
		}
	}
}
