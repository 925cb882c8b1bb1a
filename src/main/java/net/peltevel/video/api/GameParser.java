/*
 * Maps a game/channel response to a Game bean with Gson, exposed as a ResponseBean for
 * VideoApi.getGame's handler.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.Game;
import net.peltevel.video.bean.ResponseBean;

final class GameParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseGame(response);
    }

    public ResponseBean parseGame(String response) {
        return new Gson().fromJson(response, Game.class);
    }
}
