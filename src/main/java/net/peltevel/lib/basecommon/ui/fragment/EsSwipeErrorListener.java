package net.peltevel.lib.basecommon.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Leaves the list unchanged, shows the error footer and sets loadState to 1 so the next scroll to
 * the footer can retry.
 */
class EsSwipeErrorListener implements Response.ErrorListener {
    final EsBaseSwipeRefreshFragment fragment;
    final int page;

    EsSwipeErrorListener(EsBaseSwipeRefreshFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onResultStart();
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadState = 1;
        if (page == 1) {
            fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            fragment.loadingBar.setVisibility(View.GONE);
        }

        if (page == 2) {
            fragment.hideRefreshing();
        }
        fragment.showLoadError();
        fragment.onLoadError(volleyError);
    }
}
