package net.peltevel.lib.basecommon.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error path: hides the empty view and sets loadState to 1 so a later scroll can retry. For page 1
 * it also swaps the loading view for the list.
 */
class FloatErrorListener implements Response.ErrorListener {
    final BaseFloatSwipeRefreshFragment fragment;
    final int page;

    FloatErrorListener(BaseFloatSwipeRefreshFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onBeforeResult();
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadState = 1;
        if (page == 1) {
            fragment.swipeRefresh.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.GONE);
        }

        if (page == 2) {
            fragment.stopRefresh();
        }
        fragment.showLoadError();
        fragment.onError(volleyError);
    }
}
