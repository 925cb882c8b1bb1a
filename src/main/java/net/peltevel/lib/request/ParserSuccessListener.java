package net.peltevel.lib.request;

import com.android.volley.Response;

/**
 * Passes flag 0, the same flag execute gives to getRequest.
 */
final class ParserSuccessListener implements Response.Listener<String> {
    final ParserRequest parserRequest;

    ParserSuccessListener(ParserRequest parserRequest) {
        this.parserRequest = parserRequest;
    }

    @Override
    public void onResponse(String response) {
        parserRequest.parserResponse(response, 0);
    }
}
