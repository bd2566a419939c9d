/*
 * Creates a BadgeIndictorAdapter with no tab-click listener, so its tabs fall back to switching
 * the ViewPager page.
 */
package com.obvomex.hermes.utils.indictor;

import com.obvomex.hermes.utils.indictor.adapter.BadgeIndictorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class BadgeIndictorFactor implements IndictorAdapterFactory {
    @Override
    public CommonNavigatorAdapter create(IndictorParams params) {
        return new BadgeIndictorAdapter(params, null);
    }
}
