/*
 * Sets each page's horizontal scale to 0.999 and nothing else; BasePageTransformer uses the shared
 * INSTANCE as its default inner transformer.
 */
package com.obvomex.hermes.utils.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page,float position) {
        page.setScaleX(0.999f);// Hack
    }
}
