/*
 * Shows one game's title, description and cover image, fetched by the id passed in the arguments.
 * onFragmentAttached reads the id and derives the cover height from the screen width. createView
 * reads that height when it sizes the cover, so it depends on onFragmentAttached having run first.
 * Once the view exists, onPostViewCreated starts the request with the handler built in the
 * constructor, and showGame writes a Game into the views.
 */
package net.peltevel.video.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.Game;
import net.peltevel.video.shapeimageview.RoundedImageView;
import net.peltevel.video.ui.widget.NormalTitle;

/**
 * 游戏详情
 */
public class GameDetailFragment extends EsBaseFragment {
    private RoundedImageView coverImage;
    private TextView descriptionText;
    private ImageLoader imageLoader;
    private int coverHeight;
    private int gameId;
    private NormalTitle titleBar;
    private GameDetailHandler detailHandler;

    public GameDetailFragment() {
        // One handler is created per fragment and bound to it. The same instance is passed to
        // every getGame request this fragment makes.
        detailHandler = new GameDetailHandler(this);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // With a null parent, the layout params in the XML root are not applied. The cover's
        // params are therefore set in code just below.
        View root = inflater.inflate(R.layout.fragment_game_detail, null);
        coverImage = (RoundedImageView) root.findViewById(R.id.game_detail_cover);
        // The cover fills the width between its 12dp side margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,coverHeight);
        FragmentActivity context=getActivity();
        params.topMargin= DeviceInfo.dpToPx(context, 9.0F);
        params.leftMargin=DeviceInfo.dpToPx(context,12.0F);
        params.rightMargin=DeviceInfo.dpToPx(context,12.0F);
        coverImage.setLayoutParams(params);
        descriptionText = (TextView) root.findViewById(R.id.game_detail_description);
        titleBar=(NormalTitle)root.findViewById(R.id.game_detail_title);
        return root;
    }

    public void handleResult(Object result) {

    }

    /**
     * showGame writes into titleBar, descriptionText and coverImage, which are only assigned in
     * createView. It must not run before the view has been created. A null game changes nothing.
     */
    public void showGame(Game game) {
        if (game != null) {
            titleBar.setTitle(getString(R.string.title_game,game.getGname()));
            String description=game.getDescription();
            if(!TextUtils.isEmpty(description)){
                // Each line gets a four-space indent: the first through the prefix, the rest
                // through the newline replacement, so "a\nb" becomes "    a\n    b". A null or
                // empty description skips this and is passed to setText as is.
                description="    "+description;
                description=description.replace("\n", "\n    ");
            }
            descriptionText.setText(description);
            // With no image URL the cover keeps whatever it already shows.
            if(!TextUtils.isEmpty(game.getGImgUrl())){
                coverImage.setImageUrl(game.getGImgUrl(), imageLoader);
            }
        }
    }


    @Override
    protected void onInitData() {
    }

    /**
     * Reads the argument and computes the cover height with integer division. A 1080-pixel-wide
     * screen gives 1080*320/670 = 515 (515.8 truncated). Without arguments, gameId stays 0.
     * Bundle.getInt also returns 0 when "game_id" is absent.
     */
    @Override
    protected void onFragmentAttached() {
        imageLoader= ImageLoaderManager.getInstance().getImageLoader();
        Bundle bundle=getArguments();
        if(bundle!=null){
            gameId=bundle.getInt("game_id");
        }
        //封面高度按屏幕宽度 670:320 的比例计算
        coverHeight=DeviceInfo.getScreenSize(getActivity())[0]*320/670;
    }

    @Override
    protected void onPostViewCreated() {
        // Uses the gameId stored in onFragmentAttached and passes detailHandler to receive the
        // result.
        VideoApi.getGame(gameId,detailHandler,0,1);
    }

    @Override
    protected void onMainThreadTask() {
    }
}
