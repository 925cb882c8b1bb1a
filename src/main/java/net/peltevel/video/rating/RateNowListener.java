/*
 * Handles the rate-now button: it opens the market page, sets "dontshowagain" so checkLaunch
 * returns early from then on, and closes the dialog.
 */
package net.peltevel.video.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;

final class RateNowListener implements OnClickListener {
  final Editor editor;
  final Dialog dialog;
  final Context context;

  RateNowListener(Context context, Editor editor, Dialog dialog) {
    this.context = context;
    this.editor = editor;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The market is opened first. openMarket catches a missing market app, so the flag is still
    // saved afterward.
    AppRater.openMarket(context);
    if (editor != null) {
      editor.putBoolean("dontshowagain", true);
      AppRater.commitEditor(editor);
    }
    // 关闭弹出的对话框
    dialog.dismiss();
  }
}
