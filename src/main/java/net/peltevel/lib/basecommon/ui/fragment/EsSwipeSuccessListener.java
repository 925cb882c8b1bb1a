/*
 * Success callback holding the page and mode chosen when the request was sent, so parseResult and
 * handleResult apply the response to that page even if other loads started meanwhile.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import com.android.volley.Response;

import net.peltevel.lib.basecommon.data.PageResult;

class EsSwipeSuccessListener implements Response.Listener<String> {
    final EsBaseSwipeRefreshFragment fragment;
    final int page;
    final int mode;

    EsSwipeSuccessListener(EsBaseSwipeRefreshFragment fragment, int page, int mode) {
        this.fragment = fragment;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        PageResult data = fragment.parseResult(response);
        fragment.handleResult(data, page, mode);
    }
}
