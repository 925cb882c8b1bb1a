/*
 * Provides the URI that AppRater opens to show the app's market page.
 */
package net.peltevel.video.rating;

import android.content.Context;
import android.net.Uri;

public interface UriProvider {
  Uri getMarketUri(Context context);
}
