/*
 * Parses each successful response string with the ResponseParser and posts the result to the
 * Handler as a Message whose what is successWhat. If parsing throws, the exception is printed and
 * posted instead, with errorWhat, so the Handler tells the two apart by what alone.
 */
package net.peltevel.lib.request;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONException;

/**
 * 接口请求成功 响应监听
 */
final class SuccessListener implements Response.Listener<String> {
    final Handler handler;
    final int successWhat;
    final ResponseParser parser;
    final int errorWhat;

    SuccessListener(Handler handler, int successWhat, ResponseParser parser, int errorWhat) {
        this.handler = handler;
        this.successWhat = successWhat;
        this.parser = parser;
        this.errorWhat = errorWhat;
    }

    @Override
    public void onResponse(String response) {
        try {
            //该msg 为空
            Message msg = this.handler.obtainMessage();
            msg.what = this.successWhat;
            //由具体实现类将 String解析成对象
            msg.obj = this.parser.parseResponse(response);
            this.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();

            // The Message obtained in the try block is out of scope here and was never sent, so a
            // new one is obtained to carry the exception as obj.
            Message msg = this.handler.obtainMessage();
            msg.what = this.errorWhat;
            msg.obj = e;
            this.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();

            Message msg = this.handler.obtainMessage();
            msg.what = this.errorWhat;
            msg.obj = e;
            this.handler.sendMessage(msg);
        }
    }
}
