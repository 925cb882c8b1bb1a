/*
 * Shows the header of a live video. createView inflates the live-detail layout and finds the
 * avatar, placeholder, follow button and text views. It fills the live name and the anchor name
 * from the fragment arguments, falling back to the live_null_name string when either value is null
 * or empty. The other lifecycle overrides only call through to the base class, and onInitData does
 * nothing.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.shapeimageview.CircularImageView;

public class VideoLiveFragment extends EsBaseFragment {

    private TextView nameText;
    private TextView columnText;
    private TextView titleText;
    private TextView anchorNameText;
    private CircularImageView avatarImage;
    private ImageView placeholderImage;
    private ImageButton followButton;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail_live, container, false);
        // 头像
        placeholderImage = (ImageView) view.findViewById(R.id.Iv_logo_placeholder);
        // 关注按钮
        followButton = (ImageButton) view.findViewById(R.id.ibtn_follow);
        // 直播名字
        nameText = (TextView) view.findViewById(R.id.tv_live_name);
        // 主播昵称
        anchorNameText = (TextView) view.findViewById(R.id.tv_anchor_name);
        // 频道
        columnText = (TextView) view.findViewById(R.id.tv_live_column);
        // 标题
        titleText = (TextView) view.findViewById(R.id.video_title_text);
        // 头像
        avatarImage = (CircularImageView) view.findViewById(R.id.Iv_headIcon);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing name argument also
        // shows the fallback. getVideoName is read twice, and both reads see the same argument.
        nameText.setText(TextUtils.isEmpty(getVideoName()) ? getString(R.string.live_null_name) : getVideoName());
        anchorNameText.setText(TextUtils.isEmpty(getAnchorName()) ? getString(R.string.live_null_name) : getAnchorName());
        return view;
    }

    @Override
    protected void onInitData() {

    }

    public String getAnchorName() {
        // The fragment must be created with arguments. getArguments() returns null otherwise, and
        // this call would throw NullPointerException inside createView.
        return getArguments().getString("anchor_name");
    }

    public String getVideoName() {
        // Reads the name argument. Like getAnchorName, it needs arguments to have been set before
        // the view is created.
        return getArguments().getString("name");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
    }


}
