/*
 * Fades ViewPager pages by their distance from the centre. Alpha is 1 at position 0, falls
 * linearly to mMinAlpha at -1 and 1, and stays at mMinAlpha beyond them; this runs after the
 * wrapped transformer from BasePageTransformer.
 */
package com.obvomex.hermes.utils.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer extends BasePageTransformer {

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        mPageTransformer = pageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    /**
     * 透明度默认值
     */
    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    /**
     * 页面的最小透明度
     */
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    @Override
    public void pageTransform(View page,float position) {
        // Runs after the inner transformer, so any scaleX that transformer set is replaced by
        // 0.999.
        page.setScaleX(0.999f);//hack
        //[-Infinity,-1)
        if (position < -1) {
            page.setAlpha(mMinAlpha);
            //[-1,1]
        } else if (position <= 1) {
            if (position < 0) {
                float scaleFactor = 1 + position;
                // With mMinAlpha 0.5 and position -0.4, the factor is 0.6 and the alpha 0.8; at -1
                // it is exactly mMinAlpha, matching the branch for positions below -1.
                page.setAlpha(mMinAlpha + (1 - mMinAlpha) * scaleFactor);
            } else {
                float scaleFactor = 1 - position;
                page.setAlpha(mMinAlpha + (1 - mMinAlpha) * scaleFactor);
            }
            //(1,+Infinity]
        } else {
            page.setAlpha(mMinAlpha);
        }
    }
}
