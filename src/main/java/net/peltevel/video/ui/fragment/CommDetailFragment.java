/*
 * Shows one commentator's details. onFragmentAttached takes the shared image loader and the
 * comm_id argument, and createView binds the title, cover and description views. Once the view
 * exists, onPostViewCreated requests that commentator through VideoApi with detailHandler. The
 * handler was given this fragment, which gives it access to showCommentator.
 */
package net.peltevel.video.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.Commentator;
import net.peltevel.video.ui.widget.NormalTitle;

/**
 * 解说详情: the cover, name and description of the commentator in argument "comm_id"
 * (get_commtor.m through CommDetailHandler).
 */
public class CommDetailFragment extends EsBaseFragment {
    private NetworkImageView coverImage;
    private TextView descriptionText;
    private NormalTitle titleBar;
    private ImageLoader imageLoader;
    /**
     * Stays 0 when there are no arguments, and 0 is then the id requested.
     */
    private int commId;
    private CommDetailHandler detailHandler = new CommDetailHandler(this);

    @SuppressLint("InflateParams")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // Inflated with a null parent, so the root's layout params from XML are dropped; the lint
        // warning for this is suppressed.
        View root = inflater.inflate(R.layout.comm_detail, null);
        titleBar = (NormalTitle) root.findViewById(R.id.comm_title);
        coverImage = (NetworkImageView) root.findViewById(R.id.comm_detail_img);
        descriptionText = (TextView) root.findViewById(R.id.comm_detail_description);
        return root;
    }

    public void showCommentator(Commentator commentator) {
        // A null commentator leaves the screen unchanged. An empty image URL keeps the current
        // cover, while the name and description are still set.
        if (commentator != null) {
            titleBar.setTitle(commentator.getName());
            descriptionText.setText(commentator.getDescription());
            if (!TextUtils.isEmpty(commentator.getCommtorImg())) {
                coverImage.setImageUrl(commentator.getCommtorImg(), imageLoader);
            }
        }
    }

    /** what 1: the request failed; the screen keeps what it shows. */
    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
    }

    @Override
    protected void onFragmentAttached() {
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        Bundle bundle = getArguments();
        if (bundle != null) {
            commId = bundle.getInt("comm_id");
        }
    }

    @Override
    protected void onPostViewCreated() {
        // Runs after createView, so the views that showCommentator fills already exist when the
        // answer arrives.
        VideoApi.getCommentators(commId, detailHandler, 0, 1);
    }
}
