/*
 * Builds the follow call for one anchor and applies its result. getRequest puts the anchor's id on
 * the add_follow path and adds the session through ApiUrls. parserResponse parses the reply into a
 * ResponseBean and, on success, marks the anchor as followed, writes it to the local Anchor table
 * and tells the manager's listener. The listener, the database session and the type are all read
 * from the FollowManager, so they must be set before the request runs.
 */
package net.peltevel.video.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.ResponseBean;

class AddFollowRequest implements ParserRequest{
    final FollowManager manager;
    final Object anchor;
    final int type;

    AddFollowRequest(FollowManager manager,int type,Object anchor){
        this.manager = manager;
        this.type = type;
        this.anchor = anchor;
    }

    @Override
    public ApiRequest getRequest(boolean shouldCache, Listener<String> listener, ErrorListener errorListener, int requestID) {
        String url = "";
        Map<String, Object> params = new HashMap<String, Object>();
        // The path comes from the manager's current type, which addFollow sets just before it
        // creates this request. Only type 0 builds a path, and it casts the data to Anchor.
        switch (manager.type){
            case 0:
               Anchor anchor = (Anchor) this.anchor;
                params.put("anchor_id",anchor.getId());
                url= UrlParamUtil.appendParams("/api/v3/gvideo/add_follow.m", params);
                break;
        }
        String subUrl = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(subUrl, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String datas, int requestID) {
        Gson gson = new Gson();
        ResponseBean resBean = gson.fromJson(datas,ResponseBean.class);
        // Gson gives null for an empty reply, and that is reported to the listener as a failed
        // follow.
        if(resBean==null){
            if(manager.listener!=null){
                manager.listener.onFollowFailed(type);
            }
        }else {
            if (resBean.isSuccess()){
                switch (type){
                    case 0:
                        Anchor anchor = (Anchor) this.anchor;
                        anchor.setConcerned_mark(1);
                        // createTable runs before the query, so the Anchor table is in place for
                        // the read and the write that follow.
                        manager.dbHelper.createTable(Anchor.class);
                        ArrayList<Anchor> cache = new ArrayList<>();
                        // The contains check below matches through Anchor.equals, which compares
                        // ids. A stored anchor with the same id as this one is therefore updated
                        // rather than inserted a second time.
                        cache.addAll(manager.dbHelper.queryAll(Anchor.class));
                        // update the stored anchor if it is cached, else store it
                        if(cache.contains(anchor)){
                            // Only the concerned_mark column is written, so the stored row's other
                            // fields stay as they were.
                            manager.dbHelper.update(anchor,new String[]{"concerned_mark"});
                        }else {
                            manager.dbHelper.insert(anchor);
                        }
                        break;
                }
                if(manager.listener!=null){
                    manager.listener.onFollowed(type);
                }
            }else {
                if(manager.listener!=null){
                    manager.listener.onFollowFailed(type);
                }
            }
        }
        // The outcome reaches the caller through the listener, so nothing is returned.
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int requestID) {
        // A network error only shows a toast, and the listener hears neither onFollowed nor
        // onFollowFailed.
        ToastUtil.showShortResource(R.string.com_wd_net_error);
    }
}
