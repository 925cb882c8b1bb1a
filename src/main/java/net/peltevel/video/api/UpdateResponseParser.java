/*
 * Wraps UpdateParser for the request framework, logs the raw body, and lets JSONException from
 * malformed input propagate to the caller of parseResponse.
 */
package net.peltevel.video.api;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.UpdateBean;

import org.json.JSONException;

final class UpdateResponseParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) throws JSONException {
        return parseUpdateResponse(response);
    }

    public UpdateBean parseUpdateResponse(String response) throws JSONException {
        LogUtil.debug("url", "response:" + response);
        // A null body returns null without parsing, so callers must handle a null UpdateBean as
        // well as an unsuccessful one.
        if (response != null) {
            return UpdateParser.parseUpdate(response);
        }
        return null;
    }
}
