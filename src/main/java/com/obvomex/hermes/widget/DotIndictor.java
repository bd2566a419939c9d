/*
 * Builds a row of page-indicator dots for a carousel. bindDataAndView creates one ImageView per
 * data item, all sharing one background drawable, and hooks a page-change listener on a Banner or
 * ViewPager. The selected dot is enabled and 13dp wide, and the others are disabled and 3dp wide.
 * Both listeners and upDateIndictor run that same update over mListViews, which holds the dots
 * from the last bind. upDateIndictor must come after bindDataAndView, because mListViews is null
 * until then.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class DotIndictor extends LinearLayout {
    /**
     * The dots in display order, with each index matching its page position; replaced on every
     * bind.
     */
    private List<View> mListViews;
    /**
     * Background drawable taken from index 0 of the LineIndictor styleable. A value of 0 means
     * none was given, and bind time then falls back to a default selector.
     */
    private int mResourceId;
    /**
     * The last listener this view added to a ViewPager, kept so that the next bind can remove it.
     */
    private ViewPager.OnPageChangeListener mViewPagerListener;

    private Context mContext;

    public DotIndictor(Context context) {
        this(context, null);
    }

    public DotIndictor(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndictor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineIndictor);

        mResourceId = typedArray.getResourceId(0, 0);

        typedArray.recycle();
    }

    /**
     * banner may be a Banner or a ViewPager; null or any other type leaves the dots without page
     * tracking. A null dataList gives an empty row. Each call rebuilds all dots and registers a
     * listener on banner; on a ViewPager the one added by the previous call is removed first.
     */
    public <T> void bindDataAndView(List dataList, T banner) {
        //这里存储指示器的容器
        mListViews = new ArrayList<>();
        // Clears the old dots so that rebinding with a shorter list leaves no extras behind.
        removeAllViews();
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            // Every dot starts at 13dp by 3dp with a 10dp right margin, so the last dot carries
            // the margin too. Unselected dots get a narrower width below.
            LayoutParams layoutParams = new LayoutParams(
                    DisplayUtils.dp2px(13),
                    DisplayUtils.dp2px(3)
            );
            layoutParams.rightMargin = DisplayUtils.dp2px(10);
            imageView.setLayoutParams(layoutParams);
            // The fallback is stored in the field, so it also holds for later binds.
            if (0 == mResourceId)
                mResourceId = R.drawable.selector_home_banner_indictor;
            imageView.setBackgroundResource(mResourceId);
            addView(imageView);
            mListViews.add(imageView);
            // Dot 0 starts as the selected one until a page-selected callback or upDateIndictor
            // arrives, whatever page the pager is on.
            if (i == 0) {
                imageView.setEnabled(true);
                LayoutParams params = (LayoutParams) imageView.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(13);
                imageView.setLayoutParams(params);
            } else {
                LayoutParams params = (LayoutParams) imageView.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(3);
                imageView.setLayoutParams(params);
                imageView.setEnabled(false);
            }
        }
        //给banner添加监听，在页面滚动变化的时候修改不同指示器的状态（enabled）
        OnPageChangeListener bannerListener = new OnPageChangeListener() {
            @Override
            //页面滚动百分比
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            //页面选定
            public void onPageSelected(int position) {
                // A position beyond the dot count leaves every dot unselected; for example,
                // position 5 with 3 dots makes all three 3dp and disabled.
                for (int i = 0; i < mListViews.size(); i++) {
                    if (i == position) {
                        mListViews.get(i).setEnabled(true);
                        LayoutParams params = (LayoutParams) mListViews.get(i).getLayoutParams();
                        params.width = DisplayUtils.dp2px(13);
                    } else {
                        mListViews.get(i).setEnabled(false);
                        LayoutParams params = (LayoutParams) mListViews.get(i).getLayoutParams();
                        params.width = DisplayUtils.dp2px(3);
                    }
                    // Setting the same params object again makes the view lay out with the changed
                    // width.
                    mListViews.get(i).setLayoutParams(mListViews.get(i).getLayoutParams());
                }
            }

            @Override
            //表示滚动的时候的状态的改变
            public void onPageScrollStateChanged(int state) {
            }
        };
        ViewPager.OnPageChangeListener viewpaagerListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mListViews.size(); i++) {
                    if (i == position) {
                        mListViews.get(i).setEnabled(true);
                        LayoutParams params = (LayoutParams) mListViews.get(i).getLayoutParams();
                        params.width = DisplayUtils.dp2px(13);
                    } else {
                        mListViews.get(i).setEnabled(false);
                        LayoutParams params = (LayoutParams) mListViews.get(i).getLayoutParams();
                        params.width = DisplayUtils.dp2px(3);
                    }
                    mListViews.get(i).setLayoutParams(mListViews.get(i).getLayoutParams());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        if (null != banner) {
            if (banner instanceof Banner)
                ((Banner) banner).addOnPageChangeListener(bannerListener);
            else if (banner instanceof ViewPager) {
                if (mViewPagerListener != null)
                    ((ViewPager) banner).removeOnPageChangeListener(mViewPagerListener);
                ((ViewPager) banner).addOnPageChangeListener(viewpaagerListener);
                mViewPagerListener = viewpaagerListener;
            }
        }
    }

    /**
     * Lets callers pick the selected dot directly, using the same rule as the listeners.
     */
    public void upDateIndictor(int index) {
        for (int i = 0; i < mListViews.size(); i++) {
            if (i == index) {
                mListViews.get(i).setEnabled(true);
                LayoutParams params = (LayoutParams) mListViews.get(i).getLayoutParams();
                params.width = DisplayUtils.dp2px(13);
            } else {
                mListViews.get(i).setEnabled(false);
                LayoutParams params = (LayoutParams) mListViews.get(i).getLayoutParams();
                params.width = DisplayUtils.dp2px(3);
            }
            mListViews.get(i).setLayoutParams(mListViews.get(i).getLayoutParams());
        }
    }
}
