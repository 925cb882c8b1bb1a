/*
 * Static helpers that build intents and start the matching screen. Targets are the video player
 * (by id, by anchor or by bean), the home screen for a subject, the search page, this app's store
 * page, or a web address. Extras travel in a Bundle under fixed keys such as vid, anchor_id,
 * video, from, subject_id and keyword.
 */
package net.peltevel.video.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.activity.SearchPageActivity;

public class Navigator {
    public static void openMarket(Context context) {
        try {
            // Builds a market: link from this app's package name. When nothing can handle it, the
            // exception is caught and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showReusable(context.getString(R.string.no_av_market));
        }
    }

    /**
     * 打开直播频道
     */
    public static void openAnchor(Context context, String anchor_id) {
        // An empty or null id falls back to a fixed default id, so the player always receives one.
        // NEW_TASK lets this start from a non-activity context.
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle b = new Bundle();
        if (TextUtils.isEmpty(anchor_id)) {
            b.putSerializable("anchor_id", "559f9d487071c586e736372f");
        } else {
            b.putSerializable("anchor_id", anchor_id);
        }
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An empty vid gets the same fallback as openAnchor. from is stored alongside it unchanged.
     */
    public static void openVideoById(Context context, String vid, int from) {
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle b = new Bundle();
        b.putInt("from", from);
        if (TextUtils.isEmpty(vid)) {
            b.putSerializable("vid", "559f9d487071c586e736372f");
        } else {
            b.putSerializable("vid", vid);
        }
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openVideo(Context context, BaseVideoBean videoBean) {
        // No NEW_TASK flag is added, so the context should be an activity; Android refuses to
        // start an activity from other contexts without that flag.
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("video", videoBean);
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openVideoFrom(Context context, BaseVideoBean videoBean, int from) {
        // Same as openVideo, plus the from value in the bundle.
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle b = new Bundle();
        b.putInt("from", from);
        b.putSerializable("video", videoBean);
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openSubject(Context context, String subjectId) {
        // Any failure to start the home screen is printed and otherwise ignored.
        try {
            Intent intent = new Intent(context, HomeActivity.class);
            Bundle b = new Bundle();
            b.putString("subject_id", subjectId);
            intent.putExtras(b);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a web address (a banner's link) in the browser. An empty address opens nothing.
     */
    public static void navigate(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开搜索
     */
    public static void openSearch(Context context, String keyword, int from) {
        // setFlags replaces flags instead of adding them. The intent is new, so only NEW_TASK ends
        // up set.
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("keyword", keyword);
        b.putInt("from", from);
        intent.putExtras(b);
        intent.setClass(context, SearchPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
