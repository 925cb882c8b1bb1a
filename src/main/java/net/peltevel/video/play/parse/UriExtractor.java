/*
 * Checks the intent's data first and falls back to EXTRA_STREAM only for ACTION_SEND; a null
 * intent, or a send without a stream, gives null.
 */
package net.peltevel.video.play.parse;

import android.content.Intent;
import android.net.Uri;

/**
 * The URI a player intent asks to play: its data, or a stream handed over with ACTION_SEND.
 */
public class UriExtractor {

    public static Uri getUriFromIntent(Intent intent) {
        if (intent == null)
            return null;
        Uri uri = intent.getData();
        if (uri == null && Intent.ACTION_SEND.equals(intent.getAction()))
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        return uri;
    }
}
