package net.peltevel.lib.request;

import android.os.Handler;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.Map;

import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.lib.volley.RequestQueueHolder;

/**
 * 接口请求帮助类
 */
public class DataServiceHelper {
    static String TAG = "DataServiceNew";

    /**
     * 发送请求，响应结果用Handler 处理
     *
     * @param requestUrl   接口url
     * @param params       参数
     * @param mHandler     handler
     * @param successWhat  成功 what
     * @param errorWhat    失败what
     * @param responseParser 将接口返回的json字符串转换成 数据对象的解析器
     */
    protected static void request(String requestUrl, Map<String, String> params, Handler mHandler, int successWhat, int errorWhat, ResponseParser responseParser) {
        // Defaults: 10000 ms timeout, no retries, caching on.
        int connectTimeOut = 10000; // 连接超时时间
        int maxTryNum = 0;          // 重试的次数
        boolean shouldCache = true;// 是否使用缓存
        request(requestUrl, params, mHandler, successWhat, errorWhat, responseParser, connectTimeOut, maxTryNum, shouldCache);
    }

    /**
     * 发送请求（自定义超时时间，重试次数，和是否使用缓存）
     *
     * @param requestUrl 接口url
     * @param params     参数
     * @param mHandler handler
     * @param successWhat 成功 what
     * @param errorWhat 失败what
     * @param responseParser 将接口返回的json字符串转换成 数据对象的解析器
     * @param connectTimeOut 连接超时时间
     * @param maxTryNum 重试次数
     * @param shouldCache 是否使用缓存
     */
    protected static void request(String requestUrl, Map<String, String> params, Handler mHandler, int successWhat,
                                      int errorWhat, ResponseParser responseParser, int connectTimeOut, int maxTryNum, boolean shouldCache) {
        RequestQueue queue = RequestQueueHolder.getQueue();
        Response.Listener<String> listener = new SuccessListener(mHandler, successWhat, responseParser, errorWhat);
        Response.ErrorListener errorListener = new VolleyErrorListener(mHandler, errorWhat);
        Request<String> request = new ApiRequest(requestUrl, params, listener, errorListener, connectTimeOut, maxTryNum, shouldCache);
        // Only requests without params are tagged with their URL. A new one cancels any pending
        // request under that tag, so only the latest of repeated calls is delivered. Requests with
        // params are never cancelled this way.
        if (null == params && null != requestUrl) {
            request.setTag(requestUrl);
            // 取消该 TAG为tag 的请求, 全部取消
            queue.cancelAll(requestUrl);
        }
        // Added after cancelAll, so the new request is not cancelled by its own tag.
        queue.add(request);
    }

    /**
     *  发送请求，响应结果用 RequestCallback处理
     *
     * @param requestUrl 接口url
     * @param params 参数
     * @param callback 请求回调
     * @param responseParser 将接口返回的json字符串转换成 数据对象的解析器
     */
    protected static void request(String requestUrl, Map<String, String> params, RequestCallback callback, ResponseParser responseParser) {
        RequestQueue queue = RequestQueueHolder.getQueue();
        Response.Listener<String> listener = new CallbackSuccessListener(callback, responseParser);
        Response.ErrorListener errorListener = new CallbackErrorListener(callback);
        Request<String> request = new ApiRequest(requestUrl, params, listener, errorListener);
        if (null == params && null != requestUrl) {
            request.setTag(requestUrl);
            // 取消该 TAG为tag 的请求, 全部取消
            queue.cancelAll(requestUrl);
        }
        queue.add(request);
    }

    /**
     * 发送由 ParserRequest 构建的请求
     *
     * @param parserRequest 请求构建与解析
     */
    public static void execute(ParserRequest parserRequest) {
        execute(parserRequest, true);
    }

    /**
     * 发送由 ParserRequest 构建的请求
     *
     * @param parserRequest 请求构建与解析
     * @param shouldCache 是否使用缓存
     */
    public static void execute(ParserRequest parserRequest, boolean shouldCache) {
        RequestQueue queue = RequestQueueHolder.getQueue();
        Response.Listener<String> successListener = new ParserSuccessListener(parserRequest);
        Response.ErrorListener errorListener = new ParserErrorListener(parserRequest);
        // Flag 0 here matches the 0 the parser listeners pass back to parserResponse and
        // parserVolleyError.
        ApiRequest request = parserRequest.getRequest(shouldCache, successListener, errorListener, 0);
        // A null request from the builder is dropped with no callback of any kind.
        if (null != request) {
            // If getParams throws, tagging and cancelling are skipped but the request is still
            // sent.
            try {
                if (null == request.getParams() && null != request.getUrl()) {
                    request.setTag(request.getUrl());
                    // 取消该 TAG为tag 的请求, 全部取消
                    queue.cancelAll(request.getUrl());
                }
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
            queue.add(request);
        }
    }

}
