// Stand-in written for this project: the Baidu push SDK is not available here. It reaches no
// service. startWork "binds" at once: it makes up a channel id for this install (kept in the
// stand-in's own preferences) and broadcasts the bind result to the app's package, where the
// app's PushMessageReceiver receives it as onBind. stopWork answers with onUnbind.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String PREFS = "baidu_push_standin";

    /**
     * loginType is ignored in this stub; Baidu's startWork reads it to tell whether apiKey is an
     * API key or an access token.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String channelId = prefs.getString("channel_id", null);
        String userId = prefs.getString("user_id", null);
        if (channelId == null) {
            channelId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000000000L));
            userId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 10000000000000000L));
        }
        prefs.edit().putString("channel_id", channelId).putString("user_id", userId)
                .putString("api_key", apiKey).putBoolean("enabled", true).apply();
        // The bind always reports code 0 here; Baidu's service answers a failed bind with a
        // non-zero code.
        Intent intent = result(context, PushConstants.METHOD_BIND, 0);
        intent.putExtra(PushConstants.EXTRA_APP_ID, apiKey);
        intent.putExtra(PushConstants.EXTRA_USER_ID, userId);
        intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
        context.sendBroadcast(intent);
    }

    public static void stopWork(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
        context.sendBroadcast(result(context, PushConstants.METHOD_UNBIND, 0));
    }

    public static boolean isPushEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    private static Intent result(Context context, String method, int errorCode) {
        Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_METHOD, method);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(PushConstants.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
        return intent;
    }
}
