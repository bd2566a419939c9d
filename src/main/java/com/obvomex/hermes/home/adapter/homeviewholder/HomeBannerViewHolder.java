/*
 * Drives an auto-scrolling banner row made of a Banner carousel of HomeBannerBean pages, a brand
 * promotion image, a title overlay for the current page and a progress line that grows with the
 * page index. bindDataToView builds a HomeBannerMultipleTypesAdapter and starts the carousel. When
 * there is more than one page, it also installs a page listener. That listener's scroll callbacks
 * resize the line and slide the title, while its selection callback records the page and replays
 * the title animation. The page indices mPosition, mCurrentPosition and mCurrentBanner are shared
 * by these callbacks and survive rebinding of the same holder. A video playing inside a page
 * pauses looping and hides the title until it stops.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomeBannerMultipleTypesAdapter;
import com.obvomex.hermes.home.event.HomeBannerVideoEvent;
import com.obvomex.hermes.home.model.HomeBannerBean;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.home.BrandPublicityBean;
import com.obvomex.hermes.home.model.home.HomeBannerFinalDataBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.customjzvd.CustomerJzvdStd;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 首页滚动广告区
 */
public class HomeBannerViewHolder extends HomeBaseViewHolder {
    @BindView(R.id.rl_banner_layout)
    RelativeLayout mBannerLayout;
    @BindView(R.id.banner_root)
    RelativeLayout mBannerLayoutRoot;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.fl_banner_line)
    FrameLayout mBannerLine;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_brand_promotion)
    ImageView mImageBrandPromotion;
    @BindView(R.id.banner_bg)
    View mBannerBg;
    @BindView(R.id.ll_banner_title)
    LinearLayout mLayoutBannerTitle;
    @BindView(R.id.tv_banner_title)
    TextView mTextBannerTitle;
    @BindView(R.id.tv_banner_sub_title)
    TextView mTextBannerSubTitle;

    /**
     * Pixel width of the screen, which is the distance the title overlay travels over a full swipe
     * in transformView.
     */
    private int mScreenWidth = DisplayUtils.getScreenWidth(getContext());
    /**
     * Full length of the progress line when the last page shows; itemWidth is one page's share of
     * it.
     */
    private float lineWidth = DisplayUtils.dp2px(99);
    /**
     * One page's share of lineWidth, recomputed on each bind from the page count.
     */
    private float itemWidth = 0;
    /**
     * One-based page number taken from the latest scroll callback; a computed value above the page
     * count wraps to 0.
     */
    private int mCurrentBanner = 1;
    /**
     * One-based number of the selected page, set by onPageSelected. It seeds setStartPosition on
     * each bind and tells onPageScrolled which way a swipe runs.
     */
    private int mCurrentPosition = 1;
    /**
     * Zero-based index of the selected page. It picks the title, sizes the line at bind time and
     * lets onPageSelected detect a real page change.
     */
    private int mPosition = 0;
    /**
     * When true, the next startAnimation plays the title entrance and then clears this flag, so
     * each request plays once.
     */
    private boolean animation = false;
    private boolean isFirst = true;

    private final FrameLayout.LayoutParams viewLineLayoutParams;
    private final RelativeLayout.LayoutParams mLayoutBannerTitleLayoutParams;
    private final LinearLayout.LayoutParams bannerTitleLayoutParams;
    private final LinearLayout.LayoutParams bannerSubTitleLayoutParams;

    public HomeBannerViewHolder(Context context, View view) {
        super(context, view);
        // The banner height is 0.9333 of the screen width, so a 1080 px wide screen gives 1007 px.
        // The root is made taller than the banner by DisplayUtils.getPixel of 38.
        int bannerHeight = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.9333f);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(getContext()),
                DisplayUtils.getPixel(getContext(), 38) + bannerHeight);
        mBannerLayoutRoot.setLayoutParams(params);

        ViewGroup.LayoutParams bannerParams = mBannerLayout.getLayoutParams();
        bannerParams.height = bannerHeight;
        bannerParams.width = DisplayUtils.getScreenWidth(getContext());
        mBannerLayout.setLayoutParams(bannerParams);
        // These params are fetched once and mutated on every scroll. The casts require view_line
        // to sit in a FrameLayout, the title block in a RelativeLayout and both texts in a
        // LinearLayout.
        viewLineLayoutParams = (FrameLayout.LayoutParams) mViewLine.getLayoutParams();
        mLayoutBannerTitleLayoutParams = (RelativeLayout.LayoutParams) mLayoutBannerTitle.getLayoutParams();
        bannerTitleLayoutParams = (LinearLayout.LayoutParams) mTextBannerTitle.getLayoutParams();
        bannerSubTitleLayoutParams = (LinearLayout.LayoutParams) mTextBannerSubTitle.getLayoutParams();
        isFirst = true;
    }

    @Override
    public void bindDataToView(HomeFinalDataBean item, int position) {
        if (item == null || !(item.getObject() instanceof HomeBannerFinalDataBean)) {
            return;
        }

        HomeBannerFinalDataBean banner = (HomeBannerFinalDataBean) item.getObject();
        // The entrance animation is armed only for non-cached data while isFirst is set; cached
        // data binds without it.
        this.animation = !item.isCache() && isFirst;
        if (banner != null) {
            List<HomeBannerBean> home_banners = banner.getHome_banners();
            if (banner.getBrand_publicity() != null) {
                BrandPublicityBean brandPublicity = banner.getBrand_publicity();
                ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, brandPublicity.getImage_url(), mImageBrandPromotion);
                mImageBrandPromotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0499);
                        UrlJumpPageUtils.getInstance().jumpLogic(mContext, brandPublicity.getJump_url());
                    }
                });
            }

            // Each page's share of the line, rounded to two decimals. The US symbols keep a dot as
            // the separator so Float.parseFloat can read the result in any locale. Example: with
            // lineWidth 297 px, 4 pages give 74.25 and 7 pages give 42.43.
            itemWidth = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(lineWidth / home_banners.size()));

            HomeBannerMultipleTypesAdapter mHomeBannerMultipleTypesAdapter = new HomeBannerMultipleTypesAdapter(getContext(), home_banners, item.isCache());
            // While a page's video plays, looping stops and the title overlay and its background
            // are hidden. When it stops, looping resumes and the title for mPosition is shown
            // again.
            mHomeBannerMultipleTypesAdapter.setCallBack(new CustomerJzvdStd.OnStartCallBack() {
                @Override
                public void isPlaying(boolean isPlaying) {
                    if (isPlaying) {
                        mHomeBanner.isAutoLoop(false);
                        mHomeBanner.stop();
                        mLayoutBannerTitle.setVisibility(View.GONE);
                        mBannerBg.setVisibility(View.GONE);
                    } else {
                        mHomeBanner.isAutoLoop(true);
                        mHomeBanner.start();
                        setTitleVisiable(home_banners, mPosition);
                    }
                }
            });
            // The offscreen limit equals the page count, so every page stays created while off
            // screen.
            mHomeBanner.getViewPager2().setOffscreenPageLimit(home_banners.size());
            // The carousel starts at the remembered mCurrentPosition, so rebinding the same holder
            // does not go back to the initial value of 1; pages advance every 5000 ms.
            mHomeBanner.isAutoLoop(true)
                    .setStartPosition(mCurrentPosition)
                    .setAdapter(mHomeBannerMultipleTypesAdapter)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            onBannerItemClick((HomeBannerBean) data, position);
                        }

                        public void onBannerItemClick(HomeBannerBean bannerBean, int position) {
                            if (bannerBean != null) {
                                HashMap<String, String> data = new HashMap<>();
                                // The logged position is one-based, so the first page is reported
                                // as 1.
                                data.put("位置", (position + 1) + "");
                                data.put("ID", bannerBean.getBanner_id() + "");
                                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0498, data);
                                // Navigation uses the page URL together with its share info, after
                                // the event has been recorded.
                                UrlJumpPageUtils.getInstance().jumpLogic(mContext, bannerBean.getUrl(), bannerBean.getShare_info());
                            }
                        }
                    }).setLoopTime(5000)
                    .start();

            // With a single page there is nothing to swipe, so no listener is added and the line
            // is sized only once, below.
            if (home_banners.size() > 1) {
                mHomeBanner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // isDirectRight is true when the scrolled position is behind the selected
                        // page. Example with 3 pages: page 2 selected (mCurrentPosition 3) with
                        // position 1 reported gives true. Page 0 selected with position 2 reported
                        // is the first-to-last wrap, and it is also set to true.
                        boolean isDirectRight = (mCurrentPosition - 1) > position;
                        if (mCurrentPosition == 1 && position == (home_banners.size() - 1)) {
                            isDirectRight = true;
                        }
                        // Converts the position to one-based: 0 maps to 1 and p maps to p+1, with
                        // anything past the page count wrapping to 0.
                        if (position != 0) {
                            mCurrentBanner = position + 1;
                            if (mCurrentBanner > home_banners.size()) {
                                mCurrentBanner = 0;
                            }
                        } else {
                            mCurrentBanner = 1;
                        }
                        // Adding the swipe fraction makes the line grow smoothly between pages.
                        // Example with 3 pages and itemWidth 99: position 1 at offset 0.5 gives
                        // 2.5, which is 247 px. Position 2 at offset 0.5 gives 3.5, wrapped to
                        // 0.5, which is 49 px, so the line shrinks back when leaving the last
                        // page.
                        float positionTemp = mCurrentBanner + positionOffset;
                        if (positionTemp > home_banners.size()) {
                            positionTemp = positionTemp - home_banners.size();
                        }
                        setWidth((int) (itemWidth * positionTemp));
                        transformView(positionOffset, isDirectRight);
                        Dog.d("onPageScrolled", positionOffset + "....." + positionOffsetPixels);
                        // The video event is posted on every scroll callback past these
                        // thresholds: above 20% of the swipe when isDirectRight is false, or below
                        // 80% when it is true.
                        if ((!isDirectRight && positionOffset > 0.2) || (isDirectRight && positionOffset < 0.8)) {
                            EventBus.getDefault().post(new HomeBannerVideoEvent());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (position != 0) {
                            mCurrentPosition = position + 1;
                            if (mCurrentPosition > home_banners.size()) {
                                mCurrentPosition = 0;
                            }
                        } else {
                            mCurrentPosition = 1;
                        }

                        // mPosition still holds the previous page at this point, so the event and
                        // title animation fire only on a real change; it is updated after the
                        // check.
                        if (mPosition != position) {
                            animation = true;
                            EventBus.getDefault().post(new HomeBannerVideoEvent());
                            startAnimation();
                        }
                        mPosition = position;
                        setTitleVisiable(home_banners, position);
                        Dog.d("onPageSelected", mPosition + ".....");
                    }
                });
            }
            // Sizes the line for the current page before any scroll happens; with itemWidth 99 and
            // mPosition 0 it is 99 px wide.
            setWidth((int) (itemWidth * (mPosition + 1)));
            // Runs the entrance animation and title update 800 ms after binding; the animation
            // plays only if the flag is still true by then.
            AppContext.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation();
                    setTitleVisiable(home_banners, mPosition);
                }
            }, 800);
        }
    }

    @Override
    public void bindDataToView(HomeFinalDataBean item) {

    }

    private void setTitleVisiable(List<HomeBannerBean> home_banners, int position) {
        // A position outside the list leaves the overlay as it was.
        if (home_banners.size() > position) {
            HomeBannerBean homeBannerBean = home_banners.get(position);
            String title = homeBannerBean.getTitle();
            String subtitle = homeBannerBean.getSubtitle();
            // A field counts as blank when it is null, empty or whitespace. The overlay hides only
            // when both fields are blank; otherwise both texts are shown untrimmed, even if one of
            // them is empty.
            if ((TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim()))
                    && (TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(subtitle.trim()))) {
                mTextBannerTitle.setText("");
                mTextBannerSubTitle.setText("");
                mLayoutBannerTitle.setVisibility(View.GONE);
                mBannerBg.setVisibility(View.GONE);
            } else {
                mTextBannerTitle.setText(homeBannerBean.getTitle());
                mTextBannerSubTitle.setText(homeBannerBean.getSubtitle());
                mLayoutBannerTitle.setVisibility(View.VISIBLE);
                mBannerBg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void transformView(float positionOffset, boolean isDirectRight) {
        // Slides the title block horizontally with the swipe by setting opposite left and right
        // margins. Example on a 1080 px screen at offset 0.25: width is 270. When isDirectRight is
        // false, the block shifts 270 px left. When it is true, the block sits 810 px to the right
        // and moves in as the offset grows.
        int width = (int) (positionOffset * mScreenWidth);
        // Both texts are kept at full width while the block moves.
        bannerTitleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        bannerSubTitleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        if (isDirectRight) {
            mLayoutBannerTitleLayoutParams.setMargins(
                    mScreenWidth - width,
                    0,
                    -(mScreenWidth - width),
                    0);
        } else {
            mLayoutBannerTitleLayoutParams.setMargins(-width,
                    0,
                    width,
                    0);
        }
        mLayoutBannerTitle.setLayoutParams(mLayoutBannerTitleLayoutParams);
    }

    private void startAnimation() {
        // Consuming the flag means repeated calls after one trigger play nothing; the title gets
        // anim_left_to_right and the subtitle gets anim_right_to_left.
        if (animation) {
            Animation rightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_to_left);
            Animation leftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_left_to_right);
            mTextBannerTitle.startAnimation(leftAnimation);
            mTextBannerSubTitle.startAnimation(rightAnimation);
            animation = false;
        }
    }

    private void setWidth(int width) {
        // Writes into the cached params object and sets it back so the line is laid out again at
        // the new width.
        viewLineLayoutParams.width = width;
        mViewLine.setLayoutParams(viewLineLayoutParams);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Stops looping when the row leaves the window; bindDataToView starts it again on the next
        // bind.
        if (mHomeBanner != null) {
            mHomeBanner.stop();
        }
    }
}
