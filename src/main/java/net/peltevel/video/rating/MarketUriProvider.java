/*
 * Builds a market link by appending the context's package name to a fixed details prefix.
 */
package net.peltevel.video.rating;

import android.content.Context;
import android.net.Uri;

public class MarketUriProvider implements UriProvider {

  private static String MARKET_PREFIX = "market://details?id=";

  @Override
  public Uri getMarketUri(Context context) {
    return Uri.parse(MARKET_PREFIX + context.getPackageName());
  }

}
