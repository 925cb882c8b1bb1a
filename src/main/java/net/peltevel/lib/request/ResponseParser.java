/*
 * Turns a raw response string into a typed object, or throws JSONException.
 */
package net.peltevel.lib.request;

import org.json.JSONException;

/**
 *  接口返回的json数据，字符串解析器
 */
public abstract class ResponseParser<T> {
    public abstract T parseResponse(String response) throws JSONException;
}
