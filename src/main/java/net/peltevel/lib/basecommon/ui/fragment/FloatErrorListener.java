package net.peltevel.lib.basecommon.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error path: hides the empty view and sets loadState to 1 so a later scroll can retry. For a first
 * load (mode 1) it also swaps the loading view for the list.
 */
class FloatErrorListener implements Response.ErrorListener {
    final BaseFloatSwipeRefreshFragment fragment;
    final int mode;

    FloatErrorListener(BaseFloatSwipeRefreshFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onBeforeResult();
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadState = 1;
        if (mode == 1) {
            fragment.swipeRefresh.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.GONE);
        }

        if (mode == 2) {
            fragment.stopRefresh();
        }
        fragment.showLoadError();
        fragment.onError(volleyError);
    }
}
