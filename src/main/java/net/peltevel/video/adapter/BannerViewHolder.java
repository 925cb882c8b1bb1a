/*
 * Holds a home-list row whose only bound part is a PicturePager; each bind asks the pager to
 * reload its banner data instead of passing data in.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.peltevel.video.R;
import net.peltevel.video.ui.widget.PicturePager;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private PicturePager picturePager;
    public BannerViewHolder(View itemView) {
        super(itemView);
        picturePager= (PicturePager) itemView.findViewById(R.id.home_pager);
    }

    public void refreshBanners(){
        picturePager.setBannersData();
    }
}
