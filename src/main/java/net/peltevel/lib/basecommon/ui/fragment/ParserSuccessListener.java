/*
 * Success callback for requestData; onResponse and the public dispatchResponse both hand the raw
 * response and mode to the dataParser set on the fragment at that moment, and drop it if none is
 * set.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import com.android.volley.Response;

class ParserSuccessListener implements Response.Listener<String> {

    final int mode;
    final EsBaseSwipeRefreshFragment fragment;

    ParserSuccessListener(EsBaseSwipeRefreshFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public void dispatchResponse(String response) {
        if (fragment.dataParser != null) {
            fragment.dataParser.parserResponse(response, mode);
        }
    }

    @Override
    public void onResponse(String response) {
        dispatchResponse(response);
    }
}
