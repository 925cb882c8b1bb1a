/*
 * Posts its work to the parent's queue so the child's hit rectangle, in parent coordinates, is
 * read after layout, then installs a TouchDelegate on the parent.
 */
package net.peltevel.video.play.parse;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens a small child's touch area inside its parent. Each side of scale is a factor of the
 * child's size: (1, 1, 1.2, 1.2) keeps the left and top edges and moves the right and bottom edges
 * out by a fifth of the width and height.
 */
public class ExpandTouchDelegate {

    public static void expandTouchArea(final View parent, final View child, final RectF scale) {
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect hit = new Rect();
                child.getHitRect(hit);
                int w = hit.width(), h = hit.height();
                // Factors below 1 shrink that side; each offset is truncated to int, so with w =
                // 100 a right factor of 1.25 moves the edge by 25, while 1.005 moves it by 0.
                hit.left -= (int) (w * (scale.left - 1f));
                hit.top -= (int) (h * (scale.top - 1f));
                hit.right += (int) (w * (scale.right - 1f));
                hit.bottom += (int) (h * (scale.bottom - 1f));
                // A parent holds one TouchDelegate, so a later call for another child of the same
                // parent replaces this one.
                parent.setTouchDelegate(new TouchDelegate(hit, child));
            }
        });
    }
}
