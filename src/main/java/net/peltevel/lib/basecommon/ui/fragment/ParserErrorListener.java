/*
 * Error callback for requestData: passes the error and its mode to the fragment's dataParser, read
 * when the error arrives, and does nothing if no parser is set then.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ParserErrorListener implements Response.ErrorListener {
    final int mode;
    final EsBaseSwipeRefreshFragment fragment;

    ParserErrorListener(EsBaseSwipeRefreshFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.dataParser != null) {
            fragment.dataParser.parserVolleyError(error, mode);
        }
    }
}
