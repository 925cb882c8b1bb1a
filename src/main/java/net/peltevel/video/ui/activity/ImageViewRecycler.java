package net.peltevel.video.ui.activity;

import android.view.LayoutInflater;
import android.widget.ImageView;

import java.util.LinkedList;

import net.peltevel.video.R;

/**
 * A first-in, first-out pool of guide page ImageViews.
 */
class ImageViewRecycler {
	final GuideActivity activity;
	private LinkedList<ImageView> recycledViews;
	private LayoutInflater inflater;

	public ImageViewRecycler(GuideActivity activity, LayoutInflater inflater) {
		this.activity = activity;
		this.recycledViews = new LinkedList<ImageView>();
		this.inflater = inflater;
	}

	/**
	 * Return a recycled item if one is available, or instantiates and returns a
	 * new one otherwise.
	 * 
	 * @return An image view
	 */
	public ImageView obtainView() {
		ImageView obtainedView = null;
		// The oldest recycled view is reused first, and a new one is inflated only when the pool
		// is empty.
		if (recycledViews.size() > 0) {
			obtainedView = recycledViews.removeFirst();
		} else {
			obtainedView = (ImageView) inflater.inflate(
					R.layout.guide_pager_item, null);
		}
		return obtainedView;
	}

	/**
	 * Recycles a view to be reused later on.
	 * 
	 * @param view
	 *            the view to recycle
	 */
	public void recycleView(ImageView view) {
		// null is ignored, so the pool never holds null.
		if (view != null) {
			recycledViews.addLast(view);
		}
	}
}
