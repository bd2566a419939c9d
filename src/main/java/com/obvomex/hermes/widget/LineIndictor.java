/*
 * Draws one small bar per data item and moves the selection as a Banner or ViewPager changes page.
 * bindDataAndView rebuilds the bars and keeps them in a local list. It then attaches a listener
 * that enables the selected bar and widens it from 14 dp to 24 dp while narrowing the rest. The
 * bar background comes from a styled resource attribute and falls back to a built-in selector, so
 * the enabled state drives how a bar looks.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 线条指示器，bindDataAndView时会根据页面切换更新选中状态
 *
 */
public class LineIndictor extends LinearLayout {
    private Context mContext;
    private int mResourceId;//自定义指示器的图片资源
    /**
     * Holds the ViewPager listener from the last bind so that a rebind can detach it first.
     */
    private ViewPager.OnPageChangeListener mLastFPageChangeListener;

    public LineIndictor(Context context) {
        this(context, null);
    }

    public LineIndictor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineIndictor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.LineIndictor);
        // A missing attribute yields 0, which bindDataAndView replaces with the default selector.
        mResourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
    }

    /**
     * t 为 Banner 或 ViewPager
     */
    public <T> void bindDataAndView(List mDatas, T t) {

        List<View> views = new ArrayList<>();
        LinearLayout.LayoutParams params;

        // Removing the old bars first keeps one bar per item across repeated binds. A null list
        // yields no bars, and the listener then works on an empty list.
        removeAllViews();
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            // 设置图片的大小
            params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(14), DisplayUtils.dp2px(3));
            // 设置图片和图片的间距
            params.rightMargin = DisplayUtils.dp2px(10);
            imageView.setLayoutParams(params);
            // The fallback is written back to the field, so later binds reuse it.
            if (mResourceId == 0) {
                mResourceId = R.drawable.selector_home_banner_indictor;
            }
            imageView.setBackgroundResource(mResourceId);
            // 添加到LinearLayout中
            addView(imageView);
            views.add(imageView);
            // Bar 0 starts enabled and 24 dp wide. Because getLayoutParams returns the params just
            // set, changing params.width is what widens it.
            if (i == 0) {
                // 默认选中第一张图片
                imageView.setEnabled(true);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.width = DisplayUtils.dp2px(24);
                imageView.setLayoutParams(layoutParams);
            } else {
                imageView.setEnabled(false);
            }
        }

        // Banner has its own listener interface, so the same selection logic is written once for
        // each type.
        OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position with no matching bar, such as 5 with three items, leaves every bar
                // disabled at 14 dp.
                for (int i = 0; i < views.size(); i++) {
                    LinearLayout.LayoutParams layoutParams;
                    if (i == position) {
                        views.get(i).setEnabled(true);
                        layoutParams = (LinearLayout.LayoutParams) views.get(i).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(24);
                    } else {
                        views.get(i).setEnabled(false);
                        layoutParams = (LinearLayout.LayoutParams) views.get(i).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(14);
                    }
                    // Setting the layout params again is what makes the new width take effect.
                    views.get(i).setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        ViewPager.OnPageChangeListener mFPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < views.size(); i++) {
                    LinearLayout.LayoutParams layoutParams;
                    if (i == position) {
                        views.get(i).setEnabled(true);
                        layoutParams = (LinearLayout.LayoutParams) views.get(i).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(24);
                    } else {
                        views.get(i).setEnabled(false);
                        layoutParams = (LinearLayout.LayoutParams) views.get(i).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(14);
                    }
                    views.get(i).setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // Any other t gets no listener, so the first indicator stays selected. On a ViewPager the
        // listener added by the previous call is removed before the new one is added.
        if (t instanceof Banner) {
            ((Banner) t).addOnPageChangeListener(mOnPageChangeListener);
        } else if (t instanceof ViewPager) {
            if (mLastFPageChangeListener != null) {
                ((ViewPager) t).removeOnPageChangeListener(mLastFPageChangeListener);
            }
            ((ViewPager) t).addOnPageChangeListener(mFPageChangeListener);
            mLastFPageChangeListener = mFPageChangeListener;
        }
    }

}
