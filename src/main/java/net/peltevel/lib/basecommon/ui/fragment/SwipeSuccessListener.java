/*
 * Success callback that parses the response with the fragment's parseResponse and passes the
 * result to handleResponse with the page and mode fixed when the request was created.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import com.android.volley.Response;

class SwipeSuccessListener implements Response.Listener<String> {
    final BaseSwipeRefreshFragment fragment;
    final int page;
    final int mode;

    SwipeSuccessListener(BaseSwipeRefreshFragment fragment, int page, int mode) {
        this.fragment = fragment;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        fragment.handleResponse(fragment.parseResponse(response), page, mode);
    }
}
