/*
 * Lists the labels the current session follows in the base class's swipe-refresh list.
 * createRequest builds a paged, session-bound request, and parseResult turns the JSON reply into
 * one page and also hands the labels to the adapter made in createAdapter. Both the success and
 * the error path post a LoadCompleteEvent. createAdapter must therefore have run before any reply
 * is parsed.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.LabelAdapter2;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.bean.event.LoadCompleteEvent;

/**
 * 我的关注：当前会话关注的标签
 */
public class UserConcernedFragment extends EsBaseSwipeRefreshFragment<LabelBean, PageData<LabelBean>> {

	private static final String TAG = UserConcernedFragment.class.getSimpleName();
	private LabelAdapter2 labelAdapter;

	@Override
	public BaseAdapter createAdapter(List<LabelBean> data) {
		labelAdapter = new LabelAdapter2(getActivity(), data, R.layout.hy_label_item_live, getActivity(), 0);
		return labelAdapter;
	}

	@Override
	protected ApiRequest createRequest(int page, boolean refresh, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page_num", page);
		params.put("page_size", Limits.maxSize);
		// page_num and page_size are appended as query parameters before the session is added, and
		// Limits.maxSize is asked for on every page.
		String url = UrlParamUtil.appendParams("/api/v2/gvideo/get_follow_label_list.m", params);
		url = ApiUrls.buildUrlWithSession(url, true);
		LogUtil.d(TAG, "getRequest " + url);
		return new ApiRequest(url, null, listener, errorListener);
	}

	@Override
	protected PageResult<PageData<LabelBean>> parseResult(String response) {
		DataList<LabelBean> dataList = new DataList<LabelBean>();
		List<LabelBean> result = new ArrayList<LabelBean>();
		// Gson yields null for an empty reply and throws on malformed JSON. A null result, a
		// failed reply or missing items all leave the list empty.
		ItemsBean<LabelBean> labels = new Gson().fromJson(response, new UserConcernedLabelToken(this).getType());
		if (labels != null && labels.isSuccess() && labels.getItems() != null) {
			result.addAll(labels.getItems());
		}
		// Every label listed here is followed, so the adapter shows each one as subscribed.
		labelAdapter.setLabels(new ArrayList<LabelBean>(result));
		// The adapter received its own copy of the labels, so the list handed on here is a
		// separate object.
		dataList.setList(result);
		// Count and page size are both the number of labels received, so a reply with 7 labels
		// reports count 7 and page size 7.
		dataList.setCount(result.size());
		dataList.setPageSize(result.size());
		// Posted here on success and in onLoadError on failure, so a listener always learns that
		// the load ended.
		EventBus.getDefault().post(new LoadCompleteEvent(0));
		return new PageResult<PageData<LabelBean>>(dataList);
	}

	@Override
	protected void onLoadError(VolleyError error) {
		EventBus.getDefault().post(new LoadCompleteEvent(0));
	}

	@Override
	protected void bindListView() {
		super.bindListView();
		Resources res = getActivity().getResources();
		setFooterBackground(R.drawable.hy_list_select);
		setFooterTextColor(res.getColor(R.color.gray));
		listView.setDivider(res.getDrawable(R.drawable.hy_list_split));
		// A half-dp divider, converted to pixels for this screen.
		listView.setDividerHeight(DeviceInfo.dpToPx(getActivity(), 0.5f));
		setEmptyState(0, R.string.empty_follow_info, -1);
	}

	/**
	 * 重新加载关注的标签
	 */
	public void refreshAdapter() {
		refresh();
	}
}
