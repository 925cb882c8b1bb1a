/*
 * Builds and handles one subscribe request. getRequest chooses an endpoint and its parameters from
 * the type code set by SubscribeManager, casting the subject to the matching bean class, then adds
 * the session tail. parserResponse marks the subject as subscribed and notifies the manager's
 * callback; a network error only shows a toast.
 */
package net.peltevel.video.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseGame;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.Commentator;
import net.peltevel.video.bean.EnableSubed;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.bean.Match;
import net.peltevel.video.bean.ResponseBean;

class SubscribeRequest implements ParserRequest {
	final SubscribeManager owner;
	final EnableSubed subed;
	final int type;
	SubscribeRequest(SubscribeManager manager,EnableSubed subject,int type){
		owner=manager;
		subed=subject;
    	this.type=type;
	}
	@Override
	public ApiRequest getRequest(boolean shouldCache, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int requestID) {
		 // A type outside 0 to 4 leaves the path empty, so the request goes to the base address
		 // with only the session parameters.
		 String url = "";
		 HashMap<String, Object> params = new HashMap<String, Object>();
		 // Each cast relies on SubscribeManager having chosen the type from the same object's
		 // class; a mismatched pair would throw ClassCastException.
		 switch (type) {
     	case 0:
     		 params.put("game_id", ((BaseGame)subed).getGame_id());
     		 url = UrlParamUtil.appendParams("/api/gvideo/add_feed_game.m", params);
			break;
     	case 1:
     		 params.put("buddy_uid", ((Commentator)subed).getId());
    		 // Fixed values sent as they stand; case 4 below sends its own fixed type of 0.
    		 params.put("type", 2);
    		 url = UrlParamUtil.appendParams("/api/gvideo/add_feed_buddy.m", params);
     		break;
     	case 2:
     		 params.put("match_id", ((Match)subed).getMatch_id());
     	     url = UrlParamUtil.appendParams("/api/gvideo/add_feed_match.m", params);
     		break;
     	case 3:
     		LabelBean label = (LabelBean)subed;
   		 	 params.put("label_text", label.getText());
   		 	 params.put("plate", label.getPlate());
   		 	 params.put("plate_id", label.getPlate_id());
   		 	 url = UrlParamUtil.appendParams("/api/v2/gvideo/add_follow_label.m", params);
     		break;
     	case 4:
     		 params.put("video_id",((BaseVideoBean)subed).getId());
   		     params.put("type", 0);
   		     url = UrlParamUtil.appendParams("/api/v2/gvideo/add_video_user_evaluate.m", params);
     		break;
		}
		// true, because appendParams has already added parameters, so the session tail is joined
		// with &.
		url = ApiUrls.buildUrlWithSession(url, true);
		return  new ApiRequest(url,null,listener,errorListener);
	}

	@Override
	public Object parserResponse(String response, int requestID) {
		 ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
	        // A null bean, which Gson returns for a null body, takes the failure branch and gives
	        // onSubFailed.
	        if (responseBean != null && responseBean.isSuccess()) {
	            subed.setSubed(true);
	            if (owner.callback != null) {
	                owner.callback.onSubOk(type);
	            }
	        } else {
	            if (responseBean != null) {
	                responseBean.getErrorlog();
	            }
	            if (owner.callback != null) {
	                owner.callback.onSubFailed(type);
	            }
	        }
	        return null;
	}

	/**
	 * Only a toast is shown here, so on a network error the callback hears neither onSubOk nor
	 * onSubFailed.
	 */
	@Override
	public void parserVolleyError(VolleyError volleyError,
			int requestID) {
		 ToastUtil.showShortResource(R.string.add_sub_error);
	}

}
