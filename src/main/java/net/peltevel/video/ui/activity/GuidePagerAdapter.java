/*
 * Supplies the guide screen's ViewPager with one ImageView per drawable id in imageResIds, and
 * reuses the views through an ImageViewRecycler. The constructor fills the recycler with two
 * inflated views. instantiateItem takes a view, sets its image and adds it to the container.
 * destroyItem removes the view and returns it to the recycler. Page state is neither saved nor
 * restored.
 */
package net.peltevel.video.ui.activity;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;
	private LayoutInflater inflater;
	private ImageViewRecycler recycler;
	private int[] imageResIds;

	public GuidePagerAdapter(GuideActivity activity, Context context,
			int[] imageResIds) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);

		this.imageResIds = imageResIds;
		this.recycler = new ImageViewRecycler(activity, inflater);
		ImageView view = recycler.obtainView();// 创建两个ImageView
		ImageView secondView = recycler.obtainView();

		recycler.recycleView(view); // 把两个ImageView放入回收器
		recycler.recycleView(secondView);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		ImageView imgView = (ImageView) object;
		((ViewPager) container).removeView(imgView);
		recycler.recycleView(imgView);
		// The old drawable is cleared once the view is back in the pool, and instantiateItem sets
		// a new image before the view is shown again.
		imgView.setImageDrawable(null);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgView = recycler.obtainView();
		imgView.setImageResource(imageResIds[position]);
		container.addView(imgView);
		return imgView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its ImageView, so a page matches only its own view instance.
		return object instanceof View && object == view;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
