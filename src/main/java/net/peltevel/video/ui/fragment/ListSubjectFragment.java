/*
 * Shows the videos of one subject under a header that holds its cover image, title and
 * description. newInstance stores the subject id and image URL as arguments, which later code
 * reads back. Two requests run independently. The swipe-refresh base class pages the video list
 * through createRequest and parseResult. Separately, requestData(0) fetches the subject details
 * through getRequest and parserResponse, with this fragment registered as the data parser. The
 * details fill the title in a HeaderLayout that is attached in onViewBound, and they show or hide
 * the description.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.Subject;
import net.peltevel.video.ui.widget.HeaderLayout;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class ListSubjectFragment extends
        EsBaseSwipeRefreshFragment<BaseVideoBean, PageData<BaseVideoBean>> implements View.OnClickListener, ParserRequest{

    private BaseListAdapter<BaseVideoBean> videoAdapter;
    private IYNetWorkImageView coverImage;
    private TextView descriptionView;
    private View rootView;
    /**
     * Fetched in onFragmentAttached and used by createHeaderView, so attachment must happen before
     * the header is built.
     */
    private ImageLoader imageLoader;
    private HeaderLayout headerLayout;
    private View descriptionLayout;

    /**
     * Arguments are the only storage for the subject id and image URL; getSubjectId and
     * getImageUrl read them back on every call.
     */
    public static ListSubjectFragment newInstance(int subjectId, String imageUrl) {
        ListSubjectFragment fragment = new ListSubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subject_id", subjectId);
        bundle.putString("image_url",imageUrl);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.hy_cover_header_3, null);
        descriptionView = (TextView) rootView.findViewById(R.id.cover_album_description);
        descriptionLayout = rootView.findViewById(R.id.cover_album_description_layout);
        coverImage = (IYNetWorkImageView) rootView.findViewById(R.id.coverImage);
        // Loads the cover straight from the image_url argument, without waiting for the
        // subject-details request.
        coverImage.setImageUrl(getImageUrl(), imageLoader);

        return rootView;
    }

    @Override
    public BaseAdapter createAdapter(List<BaseVideoBean> representList) {
        videoAdapter = new MixedVideoAdapter(getActivity(), representList, R.layout.hy_video_item_8);
        return videoAdapter;
    }

    @Override
    protected ApiRequest createRequest(int page, boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("subject_id", this.getSubjectId());
        paramsMap.put("sort_type", 2);
        paramsMap.put("page_num", page);
        // Pages are sized by Limits.maxSize and sorted with sort_type 2, for the subject held in
        // the arguments.
        paramsMap.put("page_size", Limits.maxSize);
        String url = UrlParamUtil.appendParams("/api/v2/gvideo/get_subject_video_list.m", paramsMap);
        url = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    protected PageResult<PageData<BaseVideoBean>> parseResult(String response) {
        // Count and page size both equal the number of items returned. A null reply, a failed
        // reply or a null item list gives an empty page.
        DataList<BaseVideoBean> result = new DataList<>();
        List<BaseVideoBean> dataList = new ArrayList<>();
        Gson gson = new Gson();
        ItemsBean tempVo = gson.fromJson(response, new TypeToken<ItemsBean<BaseVideoBean>>() {}.getType());

        if (tempVo != null) {
            // 当前结果有数据
            if (tempVo.isSuccess() && tempVo.getItems() != null) {
                dataList.addAll(tempVo.getItems());
            }
        }
        result.setList(dataList);
        result.setCount(dataList.size());
        result.setPageSize(dataList.size());
        return new PageResult<>(result);
    }

    @Override
    protected void onViewBound(View rootView) {
        super.onViewBound(rootView);
        // Here rootView is the parameter, meaning the fragment's bound view and not the header
        // field. HeaderLayout wraps it with its title bar hidden, and parserResponse later sets
        // the subject title on it.
        headerLayout = new HeaderLayout(getActivity());
        headerLayout.setTitleLayoutVisibility(false);
        headerLayout.addViewLayout(rootView);
    }

    @Override
    protected void onLoadError(VolleyError e) {
    }

    @Override
    protected void bindListView() {
        super.bindListView();
        Resources res = getActivity().getResources();
        setFooterBackground(R.drawable.hy_list_select);
        setFooterTextColor(res.getColor(R.color.gray));
        // Rows are drawn with no dividers between them.
        listView.setDividerHeight(0);
        listView.setDivider(null);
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
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        // Only type 0, the subject details, builds a request; any other type returns null.
        ApiRequest result = null;
        Map<String, Object> paramsMap;
        String url;
        switch (type) {
            case 0://专辑信息
                paramsMap = new HashMap<>();
                paramsMap.put("subject_id", this.getSubjectId());
                url = UrlParamUtil.appendParams("/api/v2/gvideo/get_subject.m", paramsMap);
                url = ApiUrls.buildUrlWithSession(url, true);
                result = new ApiRequest(url, null, listener, errorListener);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected void onFragmentAttached() {
        // Routes requestData calls to getRequest and parserResponse on this fragment instead of
        // the list pipeline.
        setDataParser(this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Override
    public Object parserResponse(String response, int type) {
        switch (type) {
            case 0:
                // 专辑信息
                Gson gson = new Gson();
                // If the reply parses to null, the header is left unchanged.
                Subject tempVo = gson.fromJson(response, new TypeToken<Subject>() {}.getType());
                if (tempVo == null) {
                    break;
                }
                headerLayout.setSubjectTitle(tempVo.getName());
                // An empty or null description hides the whole description block instead of
                // showing a blank one.
                if (!TextUtils.isEmpty(tempVo.getDescription())) {
                    descriptionLayout.setVisibility(View.VISIBLE);
                    descriptionView.setText(tempVo.getDescription());
                } else {
                    descriptionLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError e, int type) {
    }

    @Override
    protected void onPostViewCreated() {
        // Fetches the subject details once the view exists, because parserResponse writes to
        // header views.
        requestData(0);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
    }
    public int getSubjectId() {
        // Returns 0 when no subject_id argument was set.
        return getArguments().getInt("subject_id", 0);
    }
    public String getImageUrl(){
        return  getArguments().getString("image_url");
    }
}
