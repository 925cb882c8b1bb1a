/*
 * Sends the unfollow call for one anchor and applies its result, in the same way as the follow
 * request. getRequest puts the anchor id on the delete_follow path and adds the session.
 * parserResponse parses the reply; on success it sets the anchor's concerned_mark to 0, writes
 * that column back through the manager's database session and calls onUnfollowed, and otherwise it
 * calls onUnfollowFailed.
 */
package net.peltevel.video.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.ResponseBean;

class DeleteFollowRequest implements ParserRequest {
    final FollowManager manager;
    final Object anchor;
    final int type;

    DeleteFollowRequest(FollowManager manager,int type,Object anchor){
        this.manager = manager;
        this.type = type;
        this.anchor = anchor;
    }

    @Override
    public ApiRequest getRequest(boolean shouldCache, Listener<String> listener, ErrorListener errorListener, int requestID) {
        String url = "";
        Map<String, Object> params = new HashMap<String, Object>();
        // The path depends on the manager's type, which deleteFollow sets just before it creates
        // this request. Type 0 casts the data to Anchor.
        switch (manager.type){
            case 0:
                Anchor anchor = (Anchor) this.anchor;
                params.put("anchor_id",anchor.getId());
                url= UrlParamUtil.appendParams("/api/v3/gvideo/delete_follow.m", params);
                break;
        }
        String subUrl = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(subUrl, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String datas, int requestID) {
        Gson gson = new Gson();
        ResponseBean resBean = gson.fromJson(datas,ResponseBean.class);
        // A null bean from an empty reply is treated as a failed unfollow.
        if(resBean==null){
            if(manager.listener!=null){
                manager.listener.onUnfollowFailed(type);
            }
        }else {
            if (resBean.isSuccess()){
                switch (type){
                    case 0:
                        Anchor anchor = (Anchor) this.anchor;
                        anchor.setConcerned_mark(0);
                        // Only update is called here, with no table creation or insert as on the
                        // follow path, and it writes just the concerned_mark column.
                        manager.dbHelper.update(anchor,new String[]{"concerned_mark"});
                        break;
                }
                if(manager.listener!=null){
                    manager.listener.onUnfollowed(type);
                }
            }else {
                if(manager.listener!=null){
                    manager.listener.onUnfollowFailed(type);
                }
            }
        }
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int requestID) {
        // A network error only shows a toast, and no listener method runs.
        ToastUtil.showShortResource(R.string.com_wd_net_error);
    }
}
