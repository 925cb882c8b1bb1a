package net.peltevel.lib.basecommon.ui.fragment;

import com.android.volley.Response;

/**
 * Passes the raw response to dataParser. With no parser set, the response is dropped.
 */
class ParserSuccessListener implements Response.Listener<String> {

    final int page;
    final EsBaseSwipeRefreshFragment fragment;

    ParserSuccessListener(EsBaseSwipeRefreshFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    public void dispatchResponse(String response) {
        if (fragment.dataParser != null) {
            fragment.dataParser.parserResponse(response, page);
        }
    }

    @Override
    public void onResponse(String response) {
        dispatchResponse(response);
    }
}
