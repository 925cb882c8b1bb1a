/*
 * Home screen: a paged video list with a banner header, built on the swipe-refresh base class. The
 * main list goes through createRequest and parseResult, which cap the items, mark those matching
 * evaluations as subscribed and append one layout-type-1 item. Two side requests go through the
 * ParserRequest interface: onFragmentAttached registers this fragment as parser, and
 * onPostViewCreated requests ids 0 and 1. getRequest and parserResponse handle those ids, and id 0
 * feeds the banner. LabelEvents are taken from EventBus between onStart and onStop.
 */
package net.peltevel.video.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BannerListVo;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.Evaluation;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.event.LabelEvent;
import net.peltevel.video.ui.widget.PicturePager;

/**
 * 首页
 *
 */
public class HomeFragment extends EsBaseSwipeRefreshFragment<BaseVideoBean,PageData<BaseVideoBean>>
        implements ParserRequest{

    private PicturePager banner;
    /**
     * When non-null, a video whose id matches an entry's video_id is marked subscribed in
     * parseResult.
     */
    private List<Evaluation> evaluations;

    public HomeFragment() {
        super();
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        // The header view is kept so banner responses can fill it. parserResponse checks it for
        // null in case no header was created.
        banner=new PicturePager(getActivity());
        return banner;
    }

    private BaseListAdapter<BaseVideoBean> videoAdapter;

    @Override
    public BaseAdapter createAdapter(List<BaseVideoBean> items) {
        this.videoAdapter = new MixedVideoAdapter(getActivity(), items, R.layout.grid_item_mixed_video);
        return videoAdapter;
    }

    @Override
    protected ApiRequest createRequest(final int page,final boolean forceRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String,Object> params=new HashMap<String,Object>();
        // Main list query: sort_type 2, video_type 2, the requested page and Limits.maxSize items
        // per page.
        params.put("sort_type", 2);
        params.put("page_num",page);
        params.put("page_size", Limits.maxSize);
        params.put("video_type",2);
        String url= ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v2/gvideo/get_video_list.m",params),true);
        return new ApiRequest(url,
                null, listener, errorListener);
    }

    @Override
    protected PageResult<PageData<BaseVideoBean>> parseResult(String data) {
        DataList page=new DataList<>();
        List<BaseVideoBean> pageItems=new ArrayList<>();
        Gson gson = new Gson();
        ItemsBean response=gson.fromJson(data, new HomeFragmentItemsTypeToken(HomeFragment.this).getType());
        if(response!=null&&response.isSuccess()){

            if(response.getItems()!=null){
                List<BaseVideoBean> items=response.getItems();
                int size=0;
                // Keeps at most Limits.maxCount-2 items. With a maxCount of 10, a reply of 12
                // items keeps the first 8.
                if(items.size()>Limits.maxCount-2){
                    size=Limits.maxCount-2;
                }else{
                    size=items.size();
                }
                for(int i=0;i<size;i++){
                    pageItems.add(items.get(i));
                    BaseVideoBean item=items.get(i);
                    String vid=item.getId();
                    if(evaluations!=null){
                        for(int j=0;j<evaluations.size();j++){
                            // Every evaluation is checked for each kept item, so the cost is items
                            // times evaluations.
                            if(vid.equals(evaluations.get(j).getVideo_id())){
                                item.setSubed(true);
                            }
                        }
                    }
                }
                //末尾追加一个布局类型为1的项
                if(!pageItems.isEmpty()){
                    // Appended only when at least one real item was kept, so a page of 8 becomes
                    // 9.
                    BaseVideoBean item=new BaseVideoBean();
                    item.setLayout_type(1);
                    pageItems.add(item);
                }
            }
        }
        // Count and page size both include the appended item. A failed or empty reply yields an
        // empty page with count 0.
        page.setList(pageItems);
        page.setCount(pageItems.size());
        page.setPageSize(pageItems.size());
        return new PageResult<PageData<BaseVideoBean>>(page);
    }


    @Override
    protected void onLoadError(VolleyError error) {

    }

    @Override
    protected void bindListView() {
        super.bindListView();
        // Both the divider height and the divider are cleared so rows touch.
        listView.setDividerHeight(0);
        listView.setDivider(null);
        setFooterBackground(R.drawable.video_list_footer_bg);
        adjustFooterHeight();
    }

    @Override
    protected void onViewBound(View view){
        super.onViewBound(view);
    }

    @Override
    public ApiRequest getRequest(boolean forceRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int requestId) {
        ApiRequest request=null;
        switch (requestId){
            // Id 0 is the banner list with status 1. Id 1 is the first page of 4 videos with
            // sort_type 3 and video_type 1. Other ids return null.
            case 0:
                Map<String,Object> bannerParams=new HashMap<>();
                bannerParams.put("status", 1);
                String bannerUrl= ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_banner_list.m", bannerParams), true);
                request=new ApiRequest(bannerUrl,null,listener,errorListener);
                break;
            case 1:
                Map<String,Object> videosParams=new HashMap<>();
                videosParams.put("sort_type", 3);
                videosParams.put("page_num",1);
                videosParams.put("page_size", 4);
                videosParams.put("video_type",1);
                String url= ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v2/gvideo/get_video_list.m", videosParams), true);
                request=new ApiRequest(url,null,listener,errorListener);
                break;
            default:
                break;
        }
        return request;
    }

    @Override
    public void parserVolleyError(VolleyError error, int requestId) {

    }

    @Override
    public Object parserResponse(String data, int requestId) {
        Gson gson=new Gson();
        switch (requestId){
            case 0:
                BannerListVo response=gson.fromJson(data,new HomeBannerTypeToken(HomeFragment.this).getType());
                // The banner is only replaced when the reply succeeds, has items and a banner view
                // exists. Otherwise it keeps its current slides.
                if(response!=null&&response.isSuccess()&&response.getItems()!=null){
                    List<BannerListVo.Item> videoItems=response.getItems();
                    if(banner!=null&&!videoItems.isEmpty()){
                        banner.setBannersData(videoItems);
                    }
                }
                break;
            case 1:
                ItemsBean videosResponse=gson.fromJson(data,new HomeFragmentVideosTypeToken(HomeFragment.this).getType());
                if(videosResponse!=null&&videosResponse.isSuccess()&&videosResponse.getItems()!=null){
                    List<BaseVideoBean> videoItems=videosResponse.getItems();
                    if(banner!=null&&videoItems!=null&&!videoItems.isEmpty()){
                        for(int i=0;i<videoItems.size();i++){
                            BaseVideoBean item=videoItems.get(i);
                        }

                    }
                }
                break;
        }

        // Returns null for every requestId. Results are applied to the views inside the switch.
        return null;
    }

    private void refreshFavour(){

    }

    public void onEventMainThread(LabelEvent event) {
        // Only type 4 triggers refreshFavour. Other types are ignored.
        if(event.getType()== 4){
            LogUtil.debug("HomeFragment", "onEventMainThread EVENT_FAVOUR");
            refreshFavour();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("HomeFragment", "onStart");
        // Registered here and unregistered in onStop, so onEventMainThread runs only while
        // started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("HomeFragment", "onStop");
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentAttached() {
        // Must run before onPostViewCreated issues requests 0 and 1, since their responses go to
        // this parser.
        setDataParser(this);

    }

    @Override
    protected void onPostViewCreated() {
        // Both requests are issued together, and each reply is handled by its own requestId, so
        // arrival order does not matter.
        requestData(0);
        requestData(1);
    }

}
