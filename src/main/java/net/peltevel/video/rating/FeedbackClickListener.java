/*
 * Handles the rating dialog's feedback button: it marks the prompt as never to be shown again,
 * resets the launch counters, closes the dialog and opens FeedbackActivity.
 */
package net.peltevel.video.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;

import net.peltevel.video.ui.activity.FeedbackActivity;

final class FeedbackClickListener implements OnClickListener {
  final Editor editor;
  final Dialog dialog;
  final Context context;

  FeedbackClickListener(Editor editor, Dialog dialog, Context context) {
    this.editor = editor;
    this.dialog = dialog;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    // When the editor is null, no flags are written, but the dialog is still dismissed and the
    // feedback screen still opens.
    if (editor != null) {
      editor.putBoolean("dontshowagain", true);// 用户已点击选项，不再提示
      editor.putBoolean("remindmelater", false);
      editor.putLong("date_firstlaunch", System.currentTimeMillis()); // 重设首次启动时间
      editor.putLong("launch_count", 0);// 重设启动次数
      AppRater.commitEditor(editor);
    }
    dialog.dismiss();
    Intent intent = new Intent(context, FeedbackActivity.class);
    context.startActivity(intent);
  }
}
