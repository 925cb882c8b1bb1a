/*
 * Converts a HashMap of parameters into a JSON string by walking nested values recursively:
 * mapToJsonObject and listToJsonArray call each other whenever a value is a HashMap or an
 * ArrayList, so {"a":[{"b":1}]} becomes an object holding an array that holds an object.
 */
package net.peltevel.lib.basecommon.util.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据转换对象
 */
public class JsonConverter {

    /**
     * Map 转 Json
     * 
     * @param map
     *            参数列表
     * @return Json字符串，转换失败时为空字符串
     */
    public String toJsonString(HashMap<String, Object> map) {

        // Stays empty when conversion throws, including for a null map, since the catch takes any
        // Throwable.
        String jsonString = "";
        try {
            jsonString = mapToJsonObject(map).toString();
        }

        catch (Throwable e) {
            e.printStackTrace();
        }

        return jsonString;

    }

    private JSONArray listToJsonArray(ArrayList<Object> list) throws JSONException {
        JSONArray array = new JSONArray();

        for (Object value : list) {
            if (value instanceof HashMap) {
                value = mapToJsonObject((HashMap<String, Object>) value);
            } else if (value instanceof ArrayList) {
                value = listToJsonArray((ArrayList<Object>) value);
            }
            array.put(value);
        }

        return array;
    }

    private JSONObject mapToJsonObject(HashMap<String, Object> paramsMap)
            throws JSONException {
        JSONObject json = new JSONObject();

        for (Map.Entry<String, Object> next : paramsMap.entrySet()) {
            Object value = next.getValue();

            // Only HashMap and ArrayList are converted; other Map or List types are handed to put
            // unchanged.
            if (value instanceof HashMap) {
                value = mapToJsonObject((HashMap<String, Object>) value);
            } else if (value instanceof ArrayList) {
                value = listToJsonArray((ArrayList<Object>) value);
            }

            json.put(next.getKey(), value);
        }

        return json;
    }
}
