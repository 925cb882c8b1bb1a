/*
 * Error callback for BaseSwipeRefreshFragment requests: sets refreshState to 1, swaps the loading
 * bar for the list on mode 1, stops the pull spinner on mode 2, then shows the error footer and
 * passes the error to onLoadError.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SwipeErrorListener implements Response.ErrorListener {
    final BaseSwipeRefreshFragment fragment;
    final int mode;

    SwipeErrorListener(BaseSwipeRefreshFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onResultStart();
        fragment.emptyView.setVisibility(View.GONE);
        fragment.refreshState = 1;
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
