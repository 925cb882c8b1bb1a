/*
 * Sets a later reminder: the first-launch time and launch count restart from now, and
 * "remindmelater" makes checkLaunch count against the default thresholds again.
 */
package net.peltevel.video.rating;

import android.app.Dialog;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 稍后提醒我
 */
final class RemindLaterListener implements OnClickListener {
  final Editor editor;
  final Dialog dialog;

  RemindLaterListener(Editor editor, Dialog dialog) {
    this.editor = editor;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (editor != null) {
      editor.putLong("date_firstlaunch", System.currentTimeMillis());
      editor.putLong("launch_count", 0);
      editor.putBoolean("remindmelater", true);
      // Clearing "dontshowagain" here keeps checkLaunch from returning early, so the dialog can
      // come back once a threshold is reached again.
      editor.putBoolean("dontshowagain", false);
      AppRater.commitEditor(editor);
    }
    dialog.dismiss();
  }
}
