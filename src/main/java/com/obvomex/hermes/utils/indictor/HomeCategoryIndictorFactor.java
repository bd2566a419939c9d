/*
 * Creates HomeCategoryIndictorAdapter instances that all share the listener given at construction;
 * when that listener is null, tab clicks fall back to switching the ViewPager page.
 */
package com.obvomex.hermes.utils.indictor;

import com.obvomex.hermes.utils.indictor.adapter.HomeCategoryIndictorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class HomeCategoryIndictorFactor implements IndictorAdapterFactory {

    private OnTabClickListener mOnTabClickListener;

    public HomeCategoryIndictorFactor(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    @Override
    public CommonNavigatorAdapter create(IndictorParams params) {
        return new HomeCategoryIndictorAdapter(params, mOnTabClickListener);
    }
}
