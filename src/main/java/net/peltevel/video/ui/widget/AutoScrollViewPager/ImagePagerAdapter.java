/*
 * Builds a fresh image view for each page the ViewPager asks for and removes it again in
 * destroyItem. The page object is the view itself, which isViewFromObject compares by identity.
 * setInfiniteLoop returns the adapter, so it can be chained after the constructor.
 */
package net.peltevel.video.ui.widget.AutoScrollViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BannerListVo;
import net.peltevel.video.bean.SubjectEvent;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

/**
 * One banner image per page. With the infinite loop the page count is unbounded and position p
 * shows banner p % size. A tap acts by the banner's type as PicturePager's banners do: type 2 posts
 * a SubjectEvent for its subject, type 1 navigates, types 3 and 4 do nothing.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<BannerListVo.Item> items;
    private boolean infiniteLoop;

    public ImagePagerAdapter(Context context, List<BannerListVo.Item> items) {
        this.context = context;
        this.items = items;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        // A null or empty list gives 0 pages, which keeps instantiateItem from taking a modulo by
        // zero. With the loop on, the count is Integer.MAX_VALUE.
        return infiniteLoop ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 banners, position 7 shows banner 1.
        final BannerListVo.Item item = items.get(position % items.size());
        IYNetWorkImageView view = new IYNetWorkImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setDefaultImageResId(R.drawable.default_image);
        // Without an image URL no load starts and the default image stays.
        if (!TextUtils.isEmpty(item.getImage_url())) {
            view.setImageUrl(item.getImage_url(), ImageLoaderManager.getInstance().getImageLoader());
        }
        // The listener captures this page's item, so each page acts on its own banner.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (item.getType() == 1) {
                    Navigator.navigate(context, "");
                } else if (item.getType() == 2) {
                    EventBus.getDefault().post(new SubjectEvent(1, item.getType_id(), item.getImage_url()));
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
