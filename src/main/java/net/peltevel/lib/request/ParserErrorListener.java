/*
 * Routes a Volley failure back to the same ParserRequest that built the request, through
 * parserVolleyError, so one object both builds a request and handles its errors.
 */
package net.peltevel.lib.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes flag 0, matching the flag execute gives to getRequest.
 */
final class ParserErrorListener implements Response.ErrorListener {
    final ParserRequest parserRequest;

    ParserErrorListener(ParserRequest parserRequest) {
        this.parserRequest = parserRequest;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parserRequest.parserVolleyError(error, 0);
    }
}
