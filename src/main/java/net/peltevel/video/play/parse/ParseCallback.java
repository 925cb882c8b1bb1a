/*
 * Implemented by VideoActivity; success decides which of the intent's contents the implementer
 * reads.
 */
package net.peltevel.video.play.parse;

import android.content.Intent;

/**
 * Receives the end of a VideoParseLoader run: on success the intent carries the play URL as data
 * and the bean under "video"; on failure it may carry "error" (201: the video can't be resolved).
 */
public interface ParseCallback {

    void onParseFinished(Intent result, boolean success);
}
