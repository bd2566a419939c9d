/*
 * ViewPager page transformer that shrinks pages toward mMinScale as they move away from the
 * center. pageTransform maps a page's position (0 when centered, ±1 when one page away) to a
 * linear scale. It also moves the pivot so that side pages shrink toward the center page.
 */
package com.obvomex.hermes.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvomex.hermes.utils.transformer.BasePageTransformer;
import com.obvomex.hermes.utils.transformer.NonPageTransformer;

public class ScaleInTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.81659f;
    /**
     * 缩放的最小比例
     */
    private float mMinScale = DEFAULT_MIN_SCALE;

    public ScaleInTransformer() {
        super();
    }

    public ScaleInTransformer(float minScale, ViewPager.PageTransformer pageTransformer) {
        mMinScale = minScale;
        mPageTransformer = pageTransformer;
    }

    /**
     * minScale is applied to both axes; the default 0.81659 leaves side pages at about 82% of full
     * size.
     */
    public ScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }

    public ScaleInTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_SCALE, pageTransformer);
    }

    @Override
    public void pageTransform(View page, float position) {
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);
        // Pages more than one position away stay at the minimum scale, pivoted at the edge nearest
        // the center, which matches the in-range pages at exactly ±1.
        if (position < -1F) { //[-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1F) { //[-1,1]
            if (position < 0) {//[0,-1]
                // Scale rises linearly from mMinScale at -1 to 1 at 0: position -0.5 gives 0.5 ×
                // 0.18341 + 0.81659 ≈ 0.908, with the pivot at 75% of the width.
                float scaleFactor = ((1 + position) * (1 - mMinScale) + mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (0.5f + 0.5f * -position));
            } else {//[1,0]
                float scaleFactor = ((1 - position) * (1 - mMinScale) + mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Mirror of the left case: at 0.5 the pivot sits at 25% of the width, and at 1 it
                // reaches the left edge.
                page.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else { //(1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }

    }
}
