/*
 * Builds the hot-word request for LabelActivity and turns its response into label data. getRequest
 * asks for 15 words. parserResponse parses the JSON into a list of strings, rebuilds labelBeans
 * and labelCounts from the non-empty names, then feeds them to keywordsFlow and starts its
 * in-animation. A network error only shows a toast.
 */
package net.peltevel.video.ui.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.ui.widget.tagview.KeywordsFlow;

class LabelRequestHandler
    implements ParserRequest
{

    final LabelActivity activity;

    LabelRequestHandler(LabelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public ApiRequest getRequest(boolean shouldCache, Response.Listener<String> listener, Response.ErrorListener errorListener, int requestFlag)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("count", 15);
        // The count parameter is appended to the API path first, and buildUrlWithSession then
        // completes the URL.
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_hot_word_list.m", map), true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int requestFlag)
    {
        LogUtil.d("response", "GET_LABLE_LIST:" + response);
        ItemsBean<String> bean = new Gson().fromJson(response, (new LabelTypeToken(this)).getType());
        // If parsing yields null, the server reports failure or the item list is missing, nothing
        // on the activity changes and the old labels stay on screen.
        if (bean != null && bean.isSuccess() && bean.getItems() != null)
        {
            activity.labelNames = bean.getItems();
            activity.labelBeans.clear();
            // Empty names are skipped, so a bean's index can be lower than j; for example, names
            // ["a", "", "b"] map a to 0 and b to 1.
            for (int j = 0; j < activity.labelNames.size(); j++)
            {
                String name = activity.labelNames.get(j);
                if (!TextUtils.isEmpty(name))
                {
                    // The value indexes labelBeans, which LabelClickListener reads with it.
                    activity.labelCounts.put(name, activity.labelBeans.size());
                    LabelBean labelBean = new LabelBean();
                    labelBean.setText(name);
                    activity.labelBeans.add(labelBean);
                }
            }

            LabelActivity.feedKeywords(activity.keywordsFlow, activity.labelCounts);
            activity.keywordsFlow.go2Show(KeywordsFlow.ANIMATION_IN);
        }
        // The parsed data is stored on the activity, so the return value is always null.
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int requestFlag)
    {
        ToastUtil.showShortResource(R.string.net_error);
    }
}
