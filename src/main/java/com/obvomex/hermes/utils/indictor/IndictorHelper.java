/*
 * Builds a CommonNavigator from an IndictorParams and attaches it to the params' MagicIndicator.
 * It can space the titles with a middle divider, then binds the indicator to the ViewPager so it
 * follows page changes. The helper object only carries the navigator back to the caller.
 */
package com.obvomex.hermes.utils.indictor;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class IndictorHelper {

    private CommonNavigator navigator;

    public IndictorHelper(CommonNavigator navigator) {
        this.navigator = navigator;
    }

    public static IndictorHelper executed(final IndictorParams params) {
        CommonNavigator mNavigator = new CommonNavigator(params.context());
        IndictorHelper helper = new IndictorHelper(mNavigator);
        mNavigator.setAdjustMode(params.adjustMode());
        // The factory gets the whole params, so the adapter reads titles, context and ViewPager
        // from the same object that configures the navigator.
        mNavigator.setAdapter(params.adapterFactory().create(params));

        params.magicIndictor().setNavigator(mNavigator);

        LinearLayout titleContainer = mNavigator.getTitleContainer(); // must after setNavigator
        // The divider has the same size for padding and width, both from UIUtil.dip2px(context, 15).
        if (params.needMiddleDivider()) {
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(UIUtil.dip2px(params.context(), 15));
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    // A plain ColorDrawable reports no intrinsic width, so without this override
                    // LinearLayout would give the divider no width.
                    return UIUtil.dip2px(params.context(), 15);
                }
            });
        }

        // Binding comes last, once the navigator is attached, so the indicator tracks page scrolls
        // and selections.
        ViewPagerHelper.bind(params.magicIndictor(), params.viewPager());
        return helper;
    }

    public CommonNavigator getCommonNavigator() {
        return this.navigator;
    }

}
