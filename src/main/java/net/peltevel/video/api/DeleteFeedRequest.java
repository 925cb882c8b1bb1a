/*
 * Sends a cancel-subscription call for one subscribable subject and applies the outcome.
 * getRequest picks an endpoint and query parameters from the type given by the SubscribeManager,
 * casts the subject to the matching bean class and adds the session through ApiUrls.
 * parserResponse parses the reply into a ResponseBean. On success it clears the subject's subed
 * flag and reports onCancelOk to the owner's callback; otherwise it reports onCancelFailed. For
 * type 3 labels it also posts a LabelEvent on the default EventBus.
 */
package net.peltevel.video.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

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
import net.peltevel.video.bean.event.LabelEvent;

class DeleteFeedRequest implements ParserRequest {
	/**
	 * getRequest casts this to the class that matches type: 0 is BaseGame, 1 is Commentator, 2 is
	 * Match, 3 is LabelBean and 4 is BaseVideoBean.
	 */
	final EnableSubed subject;
	final SubscribeManager owner;
	final int type;

	DeleteFeedRequest(SubscribeManager owner, int type, EnableSubed subject) {
		this.owner = owner;
		this.type = type;
		this.subject = subject;
	}

	@Override
	public ApiRequest getRequest(boolean shouldCache, Listener<String> listener,
			ErrorListener errorListener, int requestID) {
		String url = "";
		Map<String, Object> params = new HashMap<String, Object>();
		// The endpoint and the cast come from this request's own type, as the callbacks do. A
		// subject of the wrong class for that type throws ClassCastException here.
		switch (type) {
		case 0:
			BaseGame game = (BaseGame) subject;
			params.put("game_id", game.getGame_id());
			params.put("name", game.getGame_name());
			url = UrlParamUtil.appendParams("/api/gvideo/delete_feed_game.m", params);
			break;
		case 1:
			Commentator cmt = (Commentator) subject;
			// The commentator's id field is what goes out under the buddy_uid key.
			params.put("buddy_uid", cmt.getId());
			params.put("type", 2);
			url = UrlParamUtil.appendParams("/api/gvideo/delete_feed_buddy.m", params);
			break;
		case 2:
			Match match = (Match) subject;
			params.put("match_id", match.getMatch_id());
			url = UrlParamUtil.appendParams("/api/gvideo/delete_feed_match.m", params);
			break;
		case 3:
			LabelBean label = (LabelBean) subject;
			// A hot-word label carries only its text, as add_follow_label.m sends it.
			params.put("label_text", label.getText());
			params.put("plate", label.getPlate());
			params.put("plate_id", label.getPlate_id());
			url = UrlParamUtil.appendParams("/api/v2/gvideo/delete_follow_label.m", params);
			break;
		case 4:
			BaseVideoBean video = (BaseVideoBean) subject;
			params.put("video_id", video.getId());
			params.put("type", 0);
			url = UrlParamUtil.appendParams("/api/v2/gvideo/delete_video_user_evaluate.m", params);
			break;
		// Any other type adds no parameters and leaves the path empty when the session is added.
		default:
			break;
		}
		String cancleUrl = ApiUrls.buildUrlWithSession(url, true);
		return new ApiRequest(cancleUrl, null, listener, errorListener);
	}

	@Override
	public Object parserResponse(String datas, int requestID) {
		Gson gson = new Gson();
		ResponseBean resBean = gson.fromJson(datas, ResponseBean.class);
		// A null bean, as Gson gives for an empty reply, counts as a failed cancel.
		if (resBean == null) {
			if (owner.callback != null) {
				owner.callback.onCancelFailed(type);
			}
		} else {
			if (resBean.isSuccess()) {
				// The flag is cleared in both branches. Only labels also post a LabelEvent, and
				// they post it after the flag is already false.
				if (type == 3) {
					subject.setSubed(false);
					EventBus.getDefault().post(new LabelEvent());
				} else {
					subject.setSubed(false);
				}
				if (owner.callback != null) {
					owner.callback.onCancelOk(type);
				}
			} else {
				resBean.getErrorlog();
				if (owner.callback != null) {
					owner.callback.onCancelFailed(type);
				}
			}
		}
		// The outcome goes out through the callback, so nothing is returned.
		return null;
	}

	@Override
	public void parserVolleyError(VolleyError error, int requestID) {
		// A network error only shows a toast, and the owner's callback is not called for it.
		ToastUtil.showShortResource(R.string.com_wd_net_error);
	}
}
