/*
 * Places a full-size loading panel next to a content view, inside that view's parent, and switches
 * between content, progress, empty and error states by toggling visibility. wrapView must be
 * called first, because every show method uses the fields it fills. The panel holds a progress
 * bar, an empty image and an error image, and each show method leaves exactly one of them visible.
 */
package net.peltevel.video.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import net.peltevel.video.R;

public class LoadingOverlay
{

	private View	loadingView;
	private View	target;
	private Context	context;
	private ProgressBar	progressBar;
	private ImageView	emptyImage;
	private ImageView	errorImage;

	private void attachLoadingView(LayoutInflater layoutInflater, ViewGroup root, int index)
	{
		ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		target = root.getChildAt(index);
		// Inflated with no parent so that the layout params given to addView apply. The panel is
		// inserted at the target's index, which moves the target one slot later, and it starts
		// hidden through showContent.
		loadingView = layoutInflater.inflate(R.layout.loading_state_layout, null, false);
		progressBar = (ProgressBar) loadingView.findViewById(R.id.loading_state_pb);
		emptyImage = (ImageView) loadingView.findViewById(R.id.loading_no_image);
		errorImage = (ImageView) loadingView.findViewById(R.id.loading_error_image);
		root.addView(loadingView, index, lps);
		showContent();
	}

	public void showContent()
	{
		target.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	public void wrapView(LayoutInflater layoutInflater, View target)
	{
		this.context = target.getContext();
		ViewGroup root = (ViewGroup) target.getParent();
		int index = root.indexOfChild(target);
		attachLoadingView(layoutInflater, root, index);
	}

	public void showError()
	{
		target.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		errorImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		emptyImage.setVisibility(View.GONE);
	}


	/**
	 * Unlike showError, this and showEmpty leave the target's visibility unchanged, so content
	 * hidden by showError stays hidden.
	 */
	public void showLoading()
	{
		loadingView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		emptyImage.setVisibility(View.GONE);
		errorImage.setVisibility(View.GONE);
	}


	public void showEmpty()
	{
		loadingView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		errorImage.setVisibility(View.GONE);
		emptyImage.setVisibility(View.VISIBLE);
	}
}
