/*
 * Declares surface change, creation and destruction callbacks with the same signatures as
 * SurfaceHolder.Callback.
 */
package net.peltevel.video.play.ui;

import android.view.SurfaceHolder;

public abstract interface SurfaceCallbackListener
{
  public abstract void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

  public abstract void surfaceCreated(SurfaceHolder holder);

  public abstract void surfaceDestroyed(SurfaceHolder holder);
}
