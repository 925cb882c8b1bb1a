/*
 * Keeps a pending list of distinct words; go2Show turns the whole list into children at once and
 * then empties it, so each show needs a fresh feed. Text sizes cycle through a fixed table. The
 * listener and duration in force at go2Show are copied into each word. FrameLayout's measuring
 * sizes every child to its wrap_content text, and onLayout alone positions the children.
 */
package net.peltevel.video.ui.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud of keywords. Words are fed with feedKeyword and shown together by go2Show: each becomes a
 * TextView child, laid out in centred rows that share the height, and animated in over the set
 * duration. A tap on a word goes to the item click listener with that TextView.
 */
public class KeywordsFlow extends FrameLayout {
    /** go2Show types: words grow in from the centre, or fade in where they stand. */
    public static final int ANIMATION_IN = 1;
    public static final int ANIMATION_FADE = 2;

    /**
     * Sizes in sp, chosen by position: word i takes entry i mod 5, so the sixth word repeats the
     * first size, 20.
     */
    private static final int[] TEXT_SIZES = new int[] { 20, 16, 18, 15, 17 };

    private final List<String> keywords = new ArrayList<String>();
    /**
     * Milliseconds. It is read when go2Show builds the animations, so a later setDuration only
     * affects later shows.
     */
    private long duration = 800;
    /**
     * Copied into each TextView at go2Show; setting a new listener afterwards does not reach words
     * already shown.
     */
    private View.OnClickListener itemClickListener;

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Queues a word for the next go2Show. Empty and repeated words are refused.
     */
    public boolean feedKeyword(String keyword) {
        // The repeat check is a case-sensitive equals against pending words only, so "Game" and
        // "game" are both taken, and so is a word shown by an earlier go2Show.
        if (keyword == null || keyword.length() == 0 || keywords.contains(keyword)) {
            return false;
        }
        keywords.add(keyword);
        return true;
    }

    /**
     * Replaces the shown words with the fed ones and animates them in.
     */
    public boolean go2Show(int animType) {
        // Every current word is removed even if nothing was fed; an empty feed leaves the view
        // blank and returns false.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // 8 dp of padding on every side, e.g. 16 px at density 2; it adds to the measured width
        // that onLayout packs rows by.
        int pad = (int) (8 * density);
        for (int i = 0; i < keywords.size(); i++) {
            TextView word = new TextView(getContext());
            word.setText(keywords.get(i));
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZES[i % TEXT_SIZES.length]);
            word.setTextColor(getResources().getColor(net.peltevel.video.R.color.color_green_4fc396));
            word.setGravity(Gravity.CENTER);
            word.setPadding(pad, pad, pad, pad);
            word.setOnClickListener(itemClickListener);
            addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Each word gets its own Animation object, and all start in the same pass, so the
            // words appear together rather than one after another.
            word.startAnimation(createAnimation(animType));
        }
        // After this the same words must be fed again before another go2Show can show them.
        keywords.clear();
        return getChildCount() > 0;
    }

    private Animation createAnimation(int animType) {
        // true makes the parts share the set's interpolator; the duration set below applies to
        // both parts.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Any type other than ANIMATION_IN, ANIMATION_FADE included, gives a plain fade.
        if (animType == ANIMATION_IN) {
            // Scales from 0 to 1 about the word's own centre, so it grows where it stands.
            set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        }
        set.setDuration(duration);
        return set;
    }

    /**
     * Places the words in rows: each row takes as many words as fit the width, is centred, and the
     * rows are spread evenly over the height.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes come from FrameLayout's measure pass; this only places the children, and it
        // ignores their margins and gravity.
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        List<List<View>> rows = new ArrayList<List<View>>();
        List<View> row = new ArrayList<View>();
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // A row closes when the next word would overflow it. A word wider than the whole width
            // still gets a row of its own and starts at the left edge. Example: width 300 and
            // words 120, 150, 80 give rows [120, 150] (270) and [80].
            if (!row.isEmpty() && rowWidth + w > width) {
                rows.add(row);
                row = new ArrayList<View>();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return;
        }
        // Each row gets an equal slot by integer division: height 200 and 3 rows give slot 66, and
        // the last 2 px stay empty. A row taller than its slot starts at the slot's top and
        // overlaps the next row.
        int slot = height / rows.size();
        for (int r = 0; r < rows.size(); r++) {
            List<View> views = rows.get(r);
            int total = 0;
            int rowHeight = 0;
            for (View v : views) {
                total += v.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, v.getMeasuredHeight());
            }
            // Centres the row: row [120, 150] in width 300 starts at paddingLeft + 15.
            int x = getPaddingLeft() + Math.max(0, (width - total) / 2);
            // Centres the row in its slot: with slot 100 and a row 40 tall, row r starts at
            // paddingTop + r * 100 + 30.
            int y = getPaddingTop() + r * slot + Math.max(0, (slot - rowHeight) / 2);
            for (View v : views) {
                v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
                x += v.getMeasuredWidth();
            }
        }
    }
}
