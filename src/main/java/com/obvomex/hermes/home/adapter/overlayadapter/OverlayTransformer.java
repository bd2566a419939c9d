package com.obvomex.hermes.home.adapter.overlayadapter;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stacks the following pages behind the current one: each is scaled down by scaleSize px and
 * shifted by reduceXSize px per step; pages beyond overlayCount fade out. -1 takes the defaults.
 */
public class OverlayTransformer implements ViewPager.PageTransformer {

    private final int mOverlayCount;
    private final float mScaleSize;
    private final float mReduceXSize;

    public OverlayTransformer(int overlayCount, float scaleSize, float reduceXSize) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mOverlayCount = overlayCount;
        mScaleSize = scaleSize == -1 ? 20 * density : scaleSize;
        mReduceXSize = reduceXSize == -1 ? 12 * density : reduceXSize;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        if (position <= 0 || width == 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);
            page.setClickable(true);
            return;
        }
        float scale = (width - mScaleSize * position) / width;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-width * position + mReduceXSize * position);
        page.setAlpha(position > mOverlayCount - 1 ? Math.max(0, mOverlayCount - position) : 1);
        page.setClickable(false);
    }
}
