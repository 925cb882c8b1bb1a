/*
 * A first-run guide. With the goto_settings_only extra, initData goes straight to gotoLabels
 * without a layout. Otherwise it shows a pager of three guide images. The single button reads skip
 * until the last page and enter on it, and in both cases calls gotoLabels, which stores the
 * status, opens LabelActivity and finishes.
 */
package net.peltevel.video.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.R;

/**
 * First-run guide opened by SplashRedirectTask. It pages through the guide images and leads on to
 * LabelActivity; with goto_settings_only it skips the pages. Leaving it stores guide_status 3, so
 * later launches go from the splash straight to HomeActivity.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    private int[] guideImages = new int[] { R.drawable.guide_page_1,
            R.drawable.guide_page_2, R.drawable.guide_page_3 };
    private ViewPager viewPager;
    private TextView enterButton;

    /**
     * The layout is set in initData instead, because the skip path never needs one.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (getIntent().getBooleanExtra("goto_settings_only", false)) {
            gotoLabels();
            // Returning here leaves viewPager and enterButton null, and initListener checks
            // viewPager before wiring anything.
            return;
        }
        setContentView(R.layout.first_time_guide_view);
        viewPager = (ViewPager) findViewById(R.id.guide_container);
        enterButton = (TextView) findViewById(R.id.guide_enter);
        viewPager.setAdapter(new GuidePagerAdapter(this, this, guideImages));
    }

    @Override
    protected void initListener() {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            enterButton.setOnClickListener(this);
        }
    }

    /**
     * Stores the finished guide and opens the label choice.
     */
    final void gotoLabels() {
        SharedPrefs.setInt("guide_status", 3);
        startActivity(new Intent(this, LabelActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guide_enter) {
            gotoLabels();
        }
    }

    /**
     * With three images, positions 0 and 1 show skip and position 2 shows enter. The text changes
     * only on page selection, so page 0 keeps the text from the layout.
     */
    @Override
    public void onPageSelected(int position) {
        // The button skips the guide on the first pages and enters on the last one.
        enterButton.setText(position == guideImages.length - 1 ? R.string.guide_enter : R.string.guide_skip);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
