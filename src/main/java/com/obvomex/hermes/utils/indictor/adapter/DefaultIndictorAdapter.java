/*
 * Default navigator adapter, used when IndictorParams has no factory. Titles from the params'
 * strings array fade between two colors as the pager moves, and a fixed 12dp by 4dp underline
 * marks the selection. A click switches the params' ViewPager to that tab.
 */
package com.obvomex.hermes.utils.indictor.adapter;

import android.content.Context;
import android.view.View;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.indictor.IndictorParams;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DefaultIndictorAdapter extends CommonNavigatorAdapter {

    private Context mContext;
    private String[] mStrings;
    private IndictorParams mParamsManager;

    public DefaultIndictorAdapter(final IndictorParams params) {
        mContext = params.context();
        mStrings = params.strings();
        mParamsManager = params;
    }

    @Override
    public int getCount() {
        // A null titles array yields zero tabs rather than an exception.
        return mStrings == null ? 0 : mStrings.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // ColorTransitionPagerTitleView blends between the normal and selected colors during a
        // swipe instead of switching at once.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mStrings[index]);
        // Colors come from the params' context, not from the context argument.
        simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.bwg_666666));
        simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.bwg_ff333333));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The pager is read at click time, so if the params hold no ViewPager, clicks do
                // nothing.
                if (mParamsManager.viewPager() != null) {
                    mParamsManager.viewPager().setCurrentItem(index);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the underline at the 12dp set below, whatever the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DisplayUtils.dp2px(12));
        indicator.setLineHeight(DisplayUtils.dp2px(4));
        indicator.setColors(mContext.getResources().getColor(R.color.color_e32100));
        return indicator;
    }

}
