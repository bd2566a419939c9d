/*
 * Builds and drives a horizontal bottom tab bar from a list of TabInfoBean entries. initView
 * inflates one item_home_tab view per bean, tags it with its index, loads its icon and title,
 * decides from a stored update time whether to show its label badge, and wires clicks to the
 * registered OnItemClickListener. The views and beans sit in two lists that share indexes.
 * changeTab restyles every tab by comparing tags, drawing the chosen one with its selected icon,
 * colour and optional animation and the rest as unselected. initView must run before
 * changeTab(int, boolean) has any effect.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.home.model.TabInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTabView extends LinearLayout {
    private static final String TAG = HomeTabView.class.getSimpleName();
    /**
     * Used for inflation and image loading; set once in the three-argument constructor, which both
     * shorter constructors reach.
     */
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaced wholesale by initView and returned as is by getTabInfos; null until the first
     * non-empty initView.
     */
    private List<TabInfoBean> mBeanList;
    /**
     * Same length and order as mBeanList once initView finishes; each view's tag is its index,
     * which changeTab uses to find the selected entry.
     */
    private List<View> mViewList;

    public HomeTabView(Context context) {
        this(context, null);

    }

    public HomeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mContext = context;
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. The click handlers read
     * this field at click time, so it can be set before or after initView.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the size chosen by super only for wrap-content style specs: an AT_MOST width
     * becomes the screen width from DisplayHelper, and an AT_MOST height becomes 60 dp (180 px at
     * density 3). Two EXACTLY specs, or any UNSPECIFIED mode, keep the super result.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = DisplayHelper.getInstance().getWidthPixels();
        int height = DisplayUtils.dp2px(60);

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, heightSize);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, height);
        }

        // Set on every measure so children sit at the bottom centre whatever gravity the layout
        // file gave.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    }

    /**
     * A null or empty list returns early and leaves any previous tabs and lists untouched.
     */
    public void initView(List<TabInfoBean> beanList) {
        if (beanList == null || beanList.size() == 0)
            return;

        mBeanList = beanList;
        mViewList = new ArrayList<>();
        // Clears old tab views so repeated calls rebuild the bar rather than append to it.
        removeAllViews();
        for (int i = 0; i < beanList.size(); ++i) {
            TabInfoBean tabBean = mBeanList.get(i);
            // Inflated without a parent; the weighted LayoutParams below supply the size instead,
            // giving each tab an equal share of the width.
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, null);

            ImageView iconImageView = tabView.findViewById(R.id.iv_tab_url);
            TextView titleTextView = tabView.findViewById(R.id.tv_tab_title);
            ImageView iconLabelImageView = tabView.findViewById(R.id.iv_tab_label);
            TabInfoBean bean = beanList.get(i);
            String imageUrl = bean.getIcon_url();
            ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, imageUrl, iconImageView);
            titleTextView.setText(bean.getName());
            String labelUrl = bean.getTip_url();
            // -1 means no time is stored yet for this tab's key. The badge shows when nothing is
            // stored or the stored time is older than the bean's, and the bean time is then
            // stored, so it shows once per update. Example: stored 100, bean 120 shows the badge
            // and saves 120; the next build compares 120 < 120 and hides it. Keys come from
            // getLabelStr, so beans with the same tab value share one stored time.
            int localTabUpdateTime = PrefHelper.getInt(getLabelStr(bean), -1);
            if (localTabUpdateTime == -1 || localTabUpdateTime < bean.getTab_update_time()) {
                // 展示label
                iconLabelImageView.setVisibility(VISIBLE);
                ImageLoaderUtil.getInstance().displayImage(mContext, 0, labelUrl, iconLabelImageView);
                PrefHelper.put(getLabelStr(bean), bean.getTab_update_time());
            } else {
                // 不展示
                iconLabelImageView.setVisibility(GONE);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.weight = 1;
            // This index tag is what changeTab compares to pick the selected view.
            tabView.setTag(i);
            addView(tabView, params);
            mViewList.add(tabView);
            // Captures this iteration's view and bean, so each click reports its own tab.
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(tabView, tabBean);
                    }
                }
            });

            // Runs on each pass of the loop; the last pass, with every tab added, leaves tab 0
            // drawn as selected without animation and the rest as unselected.
            if (mViewList != null && mViewList.size() > 0) {
                changeTab(mViewList.get(0), beanList, false);
            }
        }
    }

    /**
     * Maps the bean's tab number to a HomeBottomTab by ordinal and returns that constant's label
     * key; a number matching none of the listed constants falls back to WEB's key.
     */
    private String getLabelStr(TabInfoBean tabInfo) {
        // 区分是哪个主tab
        int tab = tabInfo.getTab();
        if (tab == HomeBottomTab.HOME.ordinal()) {
            return HomeBottomTab.HOME.labelkey();
        } else if (tab == HomeBottomTab.SHOP.ordinal()) {
            return HomeBottomTab.SHOP.labelkey();
        } else if (tab == HomeBottomTab.MY.ordinal()) {
            return HomeBottomTab.MY.labelkey();
        } else if (tab == HomeBottomTab.ORDER.ordinal()) {
            return HomeBottomTab.ORDER.labelkey();
        } else if (tab == HomeBottomTab.SALE.ordinal()) {
            return HomeBottomTab.SALE.labelkey();
        } else if (tab == HomeBottomTab.WEB.ordinal()) {
            return HomeBottomTab.WEB.labelkey();
        }
        return HomeBottomTab.WEB.labelkey();
    }

    /**
     * Restyles all tabs in one pass, matching tabView against each stored view by tag with equals,
     * since the tags are boxed Integers. beanList is read with the same index j, so it must line
     * up with mViewList. The selected tab also hides its label badge.
     */
    private void changeTab(View tabView, List<TabInfoBean> beanList, boolean animator) {
        for (int j = 0; j < mViewList.size(); ++j) {
            View nview = mViewList.get(j);
            ImageView iv = nview.findViewById(R.id.iv_tab_url);
            TextView tv = nview.findViewById(R.id.tv_tab_title);
            ImageView labelImageView = nview.findViewById(R.id.iv_tab_label);
            ImageView iconFloatImageView = nview.findViewById(R.id.iv_tab_float_url);
            if (tabView.getTag().equals(nview.getTag())) {
                // 这里做tab型的icon切换
                // 如果是之前选中的tab，则更改为当前选中的icon
                TabInfoBean bean = beanList.get(j);
                String imageUrl = bean.getSelected_icon_url();

                // A HOME tab flagged scrollTop shows a local logo and fixed text instead of its
                // selected icon and name.
                if (bean.getTab() == HomeBottomTab.HOME.ordinal() && bean.isScrollTop()) {
                    // 设置主页tab为回顶部，需要特别处理
                    iv.setImageResource(R.drawable.icon_home_tab_logo);
                    tv.setText("回顶部");
                    // 设置动画效果
                    if (animator)
                        setTabEffect(iv);
                } else if (bean.getTab() == HomeBottomTab.SALE.ordinal()) {
                    ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, imageUrl, iv);
                    tv.setText(bean.getName());

                    if (!TextUtils.isEmpty(bean.getFloat_image_url())) {
                        iconFloatImageView.setVisibility(VISIBLE);
                        ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, bean.getFloat_image_url(), iconFloatImageView);
                        if (animator)
                            startAnimation(iconFloatImageView);
                    } else {
                        iconFloatImageView.setVisibility(VISIBLE);
                        ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, bean.getIcon_url(), iconFloatImageView);
                        if (animator)
                            startAnimation(iconFloatImageView);
                    }

                } else {
                    ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, imageUrl, iv);
                    tv.setText(bean.getName());
                    iconFloatImageView.setVisibility(GONE);
                    // 设置动画效果
                    if (animator)
                        setTabEffect(iv);
                }

                // Selected text colour is color_e32100 for SALE and color_1e1e1e otherwise.
                if (bean.getTab() == HomeBottomTab.SALE.ordinal()) {
                    tv.setTextColor(getResources().getColor(R.color.color_e32100));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                }

                labelImageView.setVisibility(GONE);
            } else {
                // 未选中的tab，设置相关文本或者icon
                TabInfoBean bean = beanList.get(j);
                // Icon sizes are set only in this unselected branch, so a selected tab keeps the
                // size it had when it was last unselected. SALE uses 43 dp and hands the same
                // LayoutParams object to the floating image, so both match.
                if (bean.getTab() == HomeBottomTab.SALE.ordinal()) {
                    ViewGroup.LayoutParams iconParams = iv.getLayoutParams();
                    iconParams.width = DisplayUtils.dp2px(43);
                    iconParams.height = DisplayUtils.dp2px(43);
                    iv.setLayoutParams(iconParams);
                    iconFloatImageView.setLayoutParams(iconParams);
                    if (!TextUtils.isEmpty(bean.getFloat_image_url())) {
                        // 浮动icon
                        iconFloatImageView.setVisibility(VISIBLE);
                        ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, bean.getFloat_image_url(), iconFloatImageView);
                    } else {
                        iconFloatImageView.setVisibility(GONE);
                    }
                    // The unselected SALE icon is a local drawable rather than a URL.
                    ImageLoaderUtil.getInstance().displayImageCashResourceOverride(mContext, R.drawable.ic_tab_home_sale, "", 0, 0, iv);
                } else {

                    ViewGroup.LayoutParams iconParams = iv.getLayoutParams();
                    iconParams.width = DisplayUtils.dp2px(25);
                    iconParams.height = DisplayUtils.dp2px(25);
                    iv.setLayoutParams(iconParams);

                    String imageUrl = bean.getIcon_url();
                    ImageLoaderUtil.getInstance().displayImageCashResource(mContext, 0, imageUrl, iv);
                    iconFloatImageView.setVisibility(GONE);
                }
                tv.setText(bean.getName());
                // Every unselected tab shares color_979797.
                tv.setTextColor(getResources().getColor(R.color.color_979797));
            }
        }
    }

    /**
     * Does nothing before initView or when pos is outside 0..size-1, e.g. pos 3 with three tabs.
     */
    public void changeTab(int pos, boolean animator) {
        if (mViewList != null && mBeanList != null && pos >= 0 && pos < mViewList.size()) {
            changeTab(mViewList.get(pos), mBeanList, animator);
        }
    }

    /**
     * Overloads View.startAnimation with an ImageView parameter, so calls passing an ImageView
     * land here. Plays five 80 ms rotations about the view centre: 0 to -22.5, to 22.5, to -22.5,
     * to 22.5, and back to 0 degrees, 400 ms in all.
     */
    private void startAnimation(ImageView iv) {
        RotateAnimation Ranimation1 = new RotateAnimation(0, -22.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter holds each end angle until the next step starts, so the chain never jumps back
        // to zero between steps.
        Ranimation1.setFillAfter(true);
        Ranimation1.setDuration(80);
        iv.startAnimation(Ranimation1);
        RotateAnimation Ranimation2 = new RotateAnimation(-22.5f, 22.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        Ranimation2.setFillAfter(true);
        Ranimation2.setDuration(80);

        RotateAnimation Ranimation3 = new RotateAnimation(22.5f, -22.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        Ranimation3.setFillAfter(true);
        Ranimation3.setDuration(80);

        RotateAnimation Ranimation4 = new RotateAnimation(-22.5f, 22.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        Ranimation4.setFillAfter(true);
        Ranimation4.setDuration(80);

        RotateAnimation Ranimation5 = new RotateAnimation(22.5f, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        Ranimation5.setFillAfter(true);
        Ranimation5.setDuration(80);
        // Each step's end callback starts the next one; the last step has no listener, so the
        // chain stops at 0 degrees.
        Ranimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(Ranimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Ranimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(Ranimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Ranimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(Ranimation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Ranimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(Ranimation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Pulses the icon about its centre: scale 1 to 0.7 in 300 ms, back to 1 in 200 ms, to 0.8 in
     * 200 ms, back to 1 in 300 ms, one second in all, chained through the end callbacks below.
     */
    private void setTabEffect(ImageView iv) {
        Animation animation1 = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(300);//设置动画持续时间
        animation1.setRepeatCount(0);//设置重复次数
        animation1.setFillAfter(true);

        Animation animation2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(200);//设置动画持续时间
        animation2.setRepeatCount(0);//设置重复次数
        animation2.setFillAfter(true);

        Animation animation3 = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation3.setDuration(200);//设置动画持续时间
        animation3.setRepeatCount(0);//设置重复次数
        animation3.setFillAfter(true);

        Animation animation4 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation4.setDuration(300);//设置动画持续时间
        animation4.setRepeatCount(0);//设置重复次数
        animation4.setFillAfter(true);

        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(animation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(animation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(animation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The last step's callbacks do nothing, ending the chain at full size, and fillAfter keeps
        // it there.
        animation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iv.startAnimation(animation1);
    }

    private void initItemView(View view, int position) {

    }

    /**
     * Returns the list passed to initView itself, or null before a non-empty initView.
     */
    public List<TabInfoBean> getTabInfos() {
        return mBeanList;
    }

    /**
     * Called with the inflated tab view and its bean when a tab is tapped; the click handler does
     * not call changeTab, so selection styling is left to the listener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, TabInfoBean bean);
    }
}
