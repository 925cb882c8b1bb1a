/*
 * Maps a commentator response to a Commentator bean with Gson, returned as its ResponseBean
 * supertype so callers can check success first.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.Commentator;
import net.peltevel.video.bean.ResponseBean;

final class CommentatorParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseCommentator(response);
    }

    public ResponseBean parseCommentator(String response) {
        // Gson returns null for a null body and throws on malformed JSON, so callers must handle
        // both.
        return new Gson().fromJson(response, Commentator.class);
    }
}
