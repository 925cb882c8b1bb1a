/*
 * Builds a header panel with a search button, an auto-scrolling banner carousel with indicator
 * dots, and a list of followed live videos. setBannersData() sends the banner request and then the
 * follow request. Each parser turns the JSON reply into beans with Gson and, only while this view
 * is visible, passes the items to the list overloads, which rebuild the pager, dots and follow
 * list. The banner count kept in PAGE_COUNT ties the pager's page changes to the dot that gets
 * checked. The search button only posts a SearchEvent to the default EventBus.
 */
package net.peltevel.video.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BannerListVo;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.SubjectEvent;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.ui.widget.AutoScrollViewPager.AutoScrollViewPager;
import net.peltevel.video.ui.widget.AutoScrollViewPager.ImagePagerAdapter;

@SuppressLint("ClickableViewAccessibility")
public class PicturePager extends RelativeLayout implements View.OnClickListener, CustomViewInterface {

    private HeaderListView headerListView;
    /**
     * Holds one RadioButton per banner in banner order, so checking child i marks page i as
     * current.
     */
    RadioGroup points_group;
    Context mContext;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * live_layout and layout_favour are shown or hidden together by setFollowData(List); ic_search
     * is the only one of these views given a click listener.
     */
    private View ic_search, layout_favour, live_layout;
    /**
     * The turn arrows are shown only when the follow list has at least VERTICAL_ITEM_COUNT items.
     */
    private View iv_turn_left, iv_turn_right;
    private RelativeLayout viewpage_layout;

    private AutoScrollViewPager autoscrollviewpager;

    /**
     * width is the size of each square dot and left is the gap after it; initView sets both from
     * 8dp converted to pixels.
     */
    private int width;
    private int left;
    private static final int VERTICAL_ITEM_COUNT = 3;

    /**
     * initView must run before initListener, because the listener is attached to ic_search, which
     * initView looks up.
     */
    public PicturePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    public PicturePager(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    /**
     * Banner count, used as the modulus that maps pager pages to dots. It starts at 8, but it is
     * replaced by the list size before any page listener is installed, so it is never zero when
     * used.
     */
    int PAGE_COUNT = 8;

    /**
     * Rebuilds the indicator row. Old dots are removed first so repeated banner loads don't pile
     * up. Then count square dots are added with a right margin, and the first one is checked.
     */
    private void initDots(int count) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(width, width);
        params.rightMargin = left;
        points_group.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Inflated with no parent, so the layout params passed to addView set the dot's size.
            RadioButton btn = (RadioButton) inflater.inflate(R.layout.layout_page_indicator, null);
            points_group.addView(btn, params);
            if (i == 0) {
                btn.setChecked(true);
            }
        }
    }

    @Override
    public void initListener() {
        ic_search.setOnClickListener(this);
    }


    @Override
    public void initView(Context context) {
        mContext = context;
        left = DeviceInfo.dpToPx(context, 8.0F);
        width = DeviceInfo.dpToPx(context, 8.0F);
        // Inflated unattached and then added as this RelativeLayout's child, so every findViewById
        // below searches the inflated tree.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_picture_pager, null, false);
        viewpage_layout = (RelativeLayout) layout.findViewById(R.id.viewpage_layout);
        autoscrollviewpager = (AutoScrollViewPager) layout.findViewById(R.id.autoscrollviewpager);
        points_group = (RadioGroup) layout.findViewById(R.id.points_group);
        headerListView = (HeaderListView) layout.findViewById(R.id.header_listview);
        live_layout = layout.findViewById(R.id.live_layout);
        ic_search = layout.findViewById(R.id.ic_search);
        layout_favour = layout.findViewById(R.id.layout_favour);
        iv_turn_left = layout.findViewById(R.id.iv_turn_left);
        iv_turn_right = layout.findViewById(R.id.iv_turn_right);
        addView(layout);
    }

    @Override
    public void onClick(View view) {
        // Only ic_search is registered in initListener, so the default branch never has work to
        // do.
        switch (view.getId()) {
            case R.id.ic_search:
                EventBus.getDefault().post(new SearchEvent(SearchEvent.SEARCH_NORESULT));
                break;
            default:
                break;
        }
    }

    public void setBannersData() {
        // A network error reaches parserVolleyError, which does nothing, so the banner already
        // shown stays as it was.
        DataServiceHelper.execute(new ParserRequest() {

            @Override
            public ApiRequest getRequest(boolean more, Response.Listener<String> listener, Response.ErrorListener errorLinstener, int requestCode) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("status", 1);
                // The status=1 parameter is appended to the path before the session-aware URL is
                // built.
                String urlStr = UrlParamUtil.appendParams("/api/v3/gvideo/get_banner_list.m", params);
                String url = ApiUrls.buildUrlWithSession(urlStr, true);
                return new ApiRequest(url, null, listener, errorLinstener);
            }

            @Override
            public Object parserResponse(String response, int requestCode) {
                BannerListVo bannerListVo = null;
                Type type = new TypeToken<BannerListVo>() {
                }.getType();
                Gson gson = new Gson();
                bannerListVo = gson.fromJson(response, type);
                // A null reply, a failed status, a missing or empty item list, or a view that is
                // not VISIBLE leaves the pager untouched.
                if (bannerListVo != null && bannerListVo.isSuccess() && bannerListVo.getItems() != null) {
                    List<BannerListVo.Item> list = bannerListVo.getItems();
                    if (PicturePager.this.getVisibility() == View.VISIBLE && !list.isEmpty()) {
                        setBannersData(list);
                    }
                }
                // The parsed data is applied here directly, so nothing is returned to the request
                // helper.
                return null;
            }

            @Override
            public void parserVolleyError(VolleyError error, int requestCode) {
            }
        });
        // The follow list is requested right after the banner request is handed off, so one call
        // refreshes both parts of the header.
        setFollowData();
    }

    /**
     * Does nothing for a null or empty list. Otherwise it records the banner count, installs a
     * looping ImagePagerAdapter, wires page changes to the dots and rebuilds the dots to match.
     */
    public void setBannersData(final List<BannerListVo.Item> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            // Set before the listener and the dots are created, so both use the new count.
            PAGE_COUNT = bannerList.size();
            autoscrollviewpager.setAdapter(new ImagePagerAdapter(mContext, bannerList).setInfiniteLoop(true));
            autoscrollviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int page) {
                    // Any exception while checking a dot is printed and swallowed, so a page
                    // change does not stop the pager.
                    try {
                        // The looping adapter reports page numbers beyond the banner count, and
                        // the modulus folds them back: with 5 banners, page 12 gives 12 % 5 = 2
                        // and checks the third dot.
                        int position = page % PAGE_COUNT;
                        if (position < PAGE_COUNT) {
                            ((RadioButton) points_group.getChildAt(position)).setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            initDots(PAGE_COUNT);
        }
    }

    /**
     * Requests the followed live list. Unlike the banner parser, every parsed reply reaches
     * setFollowData(List). It passes null when the reply failed, was empty or this view is hidden,
     * so the follow sections are hidden in those cases.
     */
    public void setFollowData() {
        DataServiceHelper.execute(new ParserRequest() {

            @Override
            public ApiRequest getRequest(boolean more, Response.Listener<String> listener, Response.ErrorListener errorLinstener, int requestCode) {
                String urlStr = ApiUrls.buildUrlWithSession("/api/v3/gvideo/get_follow_live_list.m", false);
                return new ApiRequest(urlStr, null, listener, errorLinstener);
            }

            @Override
            public Object parserResponse(String response, int requestCode) {
                ItemsBean<BaseVideoBean> vo = null;
                Type type = new TypeToken<ItemsBean<BaseVideoBean>>() {
                }.getType();
                Gson gson = new Gson();
                vo = gson.fromJson(response, type);
                if (vo != null && vo.isSuccess() && vo.getItems() != null) {
                    List<BaseVideoBean> list = vo.getItems();
                    if (PicturePager.this.getVisibility() == View.VISIBLE && list != null && !list.isEmpty()) {
                        setFollowData(list);
                    } else {
                        setFollowData(null);
                    }
                } else {
                    setFollowData(null);
                }
                return null;
            }

            @Override
            public void parserVolleyError(VolleyError error, int requestCode) {
            }
        });
    }

    /**
     * A null list hides the live and favourite sections; any other list shows them and passes its
     * items to headerListView.
     */
    public void setFollowData(final List<BaseVideoBean> followList) {
        if (followList == null) {
            if (live_layout != null) {
                live_layout.setVisibility(View.GONE);
            }
            if (layout_favour != null) {
                layout_favour.setVisibility(View.GONE);
            }
        } else {
            // With VERTICAL_ITEM_COUNT at 3 the limit is 2: a list of 2 items hides both turn
            // arrows, and a list of 3 shows them.
            if (followList.size() <= VERTICAL_ITEM_COUNT - 1) {
                iv_turn_left.setVisibility(View.GONE);
                iv_turn_right.setVisibility(View.GONE);
            } else {
                iv_turn_left.setVisibility(View.VISIBLE);
                iv_turn_right.setVisibility(View.VISIBLE);
            }
            if (live_layout != null) {
                live_layout.setVisibility(View.VISIBLE);
            }
            if (layout_favour != null) {
                layout_favour.setVisibility(View.VISIBLE);
            }
            if (headerListView != null) {
                headerListView.setData(followList);
            }
        }
    }

    /**
     * Creates one ImageView per banner item up front, with views and items sharing the same
     * indexes, so instantiateItem and destroyItem add and remove the view at the given position.
     */
    class PictureAdapter extends PagerAdapter {
        private List<ImageView> imageViews;
        private List<BannerListVo.Item> arrayList;

        public PictureAdapter(Context context, List list) {
            this.arrayList = list;
            // 创建ImageView类型的ArrayList，并对其做初始化，加入图片ImageView对象
            int count = list.size();
            imageViews = new ArrayList<ImageView>();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                imageViews.add(imageView);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public int getCount() {
            return imageViews == null ? 0 : imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 在这个方法里面设置图片的显示
            final ImageView view = imageViews.get(position);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            final BannerListVo.Item item = arrayList.get(position);
            // An item with no image URL shows the default image and gets no click handler.
            if (TextUtils.isEmpty(item.getImage_url())) {
                view.setImageResource(R.drawable.default_image);
            } else {
                // The loader callbacks fill the same ImageView; an error or a missing bitmap falls
                // back to the launcher icon.
                ImageLoaderManager.getInstance().getImageLoader().get(item.getImage_url(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        view.setImageResource(R.drawable.ic_launcher);

                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                        if (container != null) {
                            Bitmap bitmap = container.getBitmap();
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            } else {
                                view.setImageResource(R.drawable.ic_launcher);
                            }
                        } else {
                            view.setImageResource(R.drawable.ic_launcher);
                        }
                    }
                });
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View clicked) {
                        // Type 2 posts a SubjectEvent carrying the item's type_id and image URL,
                        // and type 1 calls Navigator with an empty string.
                        if (item.getType() == 1) {
                            Navigator.navigate(mContext, "");
                        } else if (item.getType() == 3) {

                        } else if (item.getType() == 4) {

                        } else if (item.getType() == 2) {
                            EventBus.getDefault().post(new SubjectEvent(1, item.getType_id(), item.getImage_url()));
                        }
                    }
                });
            }
            // The ImageView itself is the page key, which is what isViewFromObject compares
            // against.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

}
