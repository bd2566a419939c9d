/*
 * Works like BadgeIndictorAdapter but pads each title 28dp on each side. It shows bold 16 sp
 * titles from the params' strings array and a fixed 12dp by 4dp underline. Clicks go to the given
 * listener, or to the params' ViewPager when there is none. HomeCategoryIndictorFactor passes its
 * shared listener in here.
 */
package com.obvomex.hermes.utils.indictor.adapter;

import android.content.Context;
import android.view.View;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.indictor.BoldSimplePagerTitleView;
import com.obvomex.hermes.utils.indictor.IndictorParams;
import com.obvomex.hermes.utils.indictor.OnTabClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeCategoryIndictorAdapter extends CommonNavigatorAdapter {

    private Context mContext;
    private String[] mStrings;
    private IndictorParams mParamsManager;
    private OnTabClickListener mOnTabClickListener;

    public HomeCategoryIndictorAdapter(IndictorParams params, OnTabClickListener listener) {
        mContext = params.context();
        mStrings = params.strings();
        mParamsManager = params;
        mOnTabClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null titles array yields zero tabs rather than an exception.
        return mStrings == null ? 0 : mStrings.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BoldSimplePagerTitleView simplePagerTitleView = new BoldSimplePagerTitleView(context);
        // 28dp on each side adds 56dp to every tab's width on top of its text.
        int padding = DisplayUtils.dp2px(28);
        simplePagerTitleView.setPadding(padding, 0, padding, 0);
        simplePagerTitleView.setText(mStrings[index]);
        simplePagerTitleView.setTextSize(16);
        // Colors are read through the params' context, not the context argument.
        simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.bwg_666666));
        simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.bwg_ff333333));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener takes over the click completely, so the pager moves only if the
                // listener moves it; with no listener and no ViewPager, the click does nothing.
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(index);
                } else {
                    if (mParamsManager.viewPager() != null) {
                        mParamsManager.viewPager().setCurrentItem(index);
                    }
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the underline at the fixed 12dp width regardless of the wide padded
        // tabs.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DisplayUtils.dp2px(12));
        indicator.setLineHeight(DisplayUtils.dp2px(4));
        indicator.setColors(mContext.getResources().getColor(R.color.color_e32100));
        return indicator;
    }

}
