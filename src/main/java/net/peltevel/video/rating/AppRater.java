/*
 * Decides when to show a rate-this-app dialog, keeping its counters in the private "apprater"
 * preferences file. On each launch, checkLaunch can reset state when the version changes, stops
 * early once "dontshowagain" is set, counts the launch and records the first-launch time. It shows
 * the dialog when either the launch or the day threshold is reached. The dialog's three button
 * listeners get the same Editor, write their own flags to it and call commitEditor, so all of them
 * share one preferences file and one set of keys.
 */
package net.peltevel.video.rating;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import net.peltevel.video.R;

public class AppRater {

  private static int daysUntilPrompt = 5;// 使用≥5天弹出评分提示对话框
  private static int launchesUntilPrompt = 10;// 使用达到10次启动应用弹出评分提示对话框
  private static boolean checkVersionName;// 是否检测应用版本名更新
  private static boolean checkVersionCode;// 是否检测应用版本号更新
  private static boolean enabled = true;
  private static UriProvider marketUriProvider = new MarketUriProvider();

  public static void appLaunched(Context context) {
    checkLaunch(context, daysUntilPrompt, launchesUntilPrompt);
  }

  /**
   * The call order matters: the version checks run before the "dontshowagain" test, so a changed
   * version clears that flag and prompting starts again.
   */
  public static void checkLaunch(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
    SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE); // 获得"app rater file"的偏好文件
    Editor editor = prefs.edit();

    AppInfo app = AppInfo.fromContext(context);

    if (checkVersionName) {
      if (!app.getVersionName().equals(prefs.getString("app_version_name", "none"))) {
        editor.putString("app_version_name", app.getVersionName());
        resetRatingState(context);
        commitEditor(editor);
      }
    }

    if (checkVersionCode) {
      if (app.getVersionCode() != prefs.getInt("app_version_code", -1)) {
        editor.putInt("app_version_code", app.getVersionCode());
        resetRatingState(context);
        commitEditor(editor);
      }
    }

    if (prefs.getBoolean("dontshowagain", false))
      return;// 不再提示，则直接返回

    // After "remind me later", the caller's thresholds are replaced by the static defaults of 5
    // days and 10 launches.
    if (prefs.getBoolean("remindmelater", false)) {
      daysUntilPrompt = AppRater.daysUntilPrompt;
      launchesUntilPrompt = AppRater.launchesUntilPrompt;
    }

    // A stored count of 9 becomes 10 here, which reaches the default threshold of 10, so the tenth
    // launch shows the dialog.
    long launch_count = prefs.getLong("launch_count", 0) + 1;
    editor.putLong("launch_count", launch_count);// 启动+1

    Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
    // A stored value of 0 means no first launch has been recorded yet, so the current time becomes
    // the start of the day count.
    if (date_firstLaunch == 0) {
      date_firstLaunch = System.currentTimeMillis();
      editor.putLong("date_firstlaunch", date_firstLaunch);
    }

    // 启动次数达到要求或距首次启动已满 n 天时弹出评分对话框
    if (launch_count >= launchesUntilPrompt
        || System.currentTimeMillis() >= date_firstLaunch + (daysUntilPrompt * 24 * 60 * 60 * 1000)) {
      // The dialog is shown before the commit on the following line, and its listeners later write
      // to this same editor and commit it again.
      showRateDialog(context, editor);
    }
    commitEditor(editor);
  }

  @SuppressLint("NewApi")
  private static void showRateDialog(final Context context, Editor editor) {

    final Dialog dialog = new Dialog(context, R.style.Dialog);
    dialog.setContentView(R.layout.dialog_rate_app);

    final TextView btn_rate_now = (TextView) dialog.findViewById(R.id.btn_rate_now);
    btn_rate_now.setOnClickListener(new RateNowListener(context, editor, dialog));

    final TextView btn_feedback = (TextView) dialog.findViewById(R.id.btn_feedback);
    btn_feedback.setOnClickListener(new FeedbackClickListener(editor, dialog, context));

    final TextView btn_remind_me_later = (TextView) dialog.findViewById(R.id.btn_remind_me_later);
    btn_remind_me_later.setOnClickListener(new RemindLaterListener(editor, dialog));

    dialog.show();
  }

  /**
   * 打开应用市场并显示应用程序的详细信息
   */
  public static void openMarket(Context context) {
    try {
      // Builds a view intent for the URI from marketUriProvider. If no installed app handles it,
      // the ActivityNotFoundException is caught and logged instead of crashing.
      context.startActivity(new Intent(Intent.ACTION_VIEW, marketUriProvider.getMarketUri(context)));
    }
    catch (ActivityNotFoundException e) {
      Log.e(AppRater.class.getSimpleName(), "Market Intent not found");
    }
  }

  // SharedPreferences.edit().apply()方法是在API level 9中加入的，所以如果应用在旧版本中运行，需要确保调用的是commit()方法。
  @SuppressLint("NewApi")
  static void commitEditor(Editor editor) {
    // SDK_INT greater than 8 means API 9 or later, where apply() writes in the background. Older
    // versions fall back to the blocking commit().
    if (Build.VERSION.SDK_INT > 8) {
      editor.apply();
    }
    else {
      editor.commit();
    }
  }

  /**
   * Uses its own editor, so it clears the flags, sets the launch count to 0 and restarts the
   * first-launch clock at the current time.
   */
  public static void resetRatingState(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    Editor editor = prefs.edit();
    editor.putBoolean("dontshowagain", false);
    editor.putBoolean("remindmelater", false);
    editor.putLong("launch_count", 0);
    editor.putLong("date_firstlaunch", System.currentTimeMillis());
    commitEditor(editor);
  }
}
