/*
 * Success callback holding the page and mode of its request; it parses the response with the
 * fragment's parseResponse and passes the result, with that page and mode, to handleResult.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import com.android.volley.Response;

class FloatSuccessListener implements Response.Listener<String> {
    final BaseFloatSwipeRefreshFragment fragment;
    final int page;
    final int mode;

    FloatSuccessListener(BaseFloatSwipeRefreshFragment fragment, int page, int mode) {
        this.fragment = fragment;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        fragment.handleResult(fragment.parseResponse(response), page, mode);
    }
}
