/*
 * Volley error callback for requests sent by EsBaseSwipeRefreshFragment.sendRequest: it undoes the
 * loading UI for its mode as handleResult does, shows the error footer and passes the error to
 * onLoadError.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EsSwipeErrorListener implements Response.ErrorListener {
    final EsBaseSwipeRefreshFragment fragment;
    final int mode;

    EsSwipeErrorListener(EsBaseSwipeRefreshFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onResultStart();
        fragment.emptyView.setVisibility(View.GONE);
        // footerState is untouched, so scrolling to the footer can retry.
        fragment.loadState = 1;
        if (mode == 1) {
            fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            fragment.loadingBar.setVisibility(View.GONE);
        }

        if (mode == 2) {
            fragment.hideRefreshing();
        }
        fragment.showLoadError();
        fragment.onLoadError(volleyError);
    }
}
