package net.peltevel.lib.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import net.peltevel.lib.volley.ApiRequest;

/**
 * 请求解析
 */
public interface ParserRequest {

    /**
     * 构建请求
     */
    public ApiRequest getRequest(boolean shouldCache, Response.Listener<String> successListener,
            Response.ErrorListener errorListener, int requestFlag);

    /**
     * respons解析
     */
    public Object parserResponse(String response, int requestFlag);

    /**
     * error解析
     */
    public void parserVolleyError(VolleyError error, int requestFlag);

}
