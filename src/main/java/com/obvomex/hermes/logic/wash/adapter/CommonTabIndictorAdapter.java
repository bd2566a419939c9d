/*
 * Supplies the tab titles and the line indicator for a MagicIndicator CommonNavigator, built from
 * a list of wash categories. The caller fills the list through updateIndictorData, which replaces
 * its contents and asks the navigator to rebuild. getCount and getTitleView then read that same
 * list by position. A tap on a title does not switch pages by itself: it reports the tab index to
 * the OnTabClickListener, so the listener must be set before titles can be tapped, and it decides
 * what the tap does.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.content.Context;
import android.view.View;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.WashTypeBean;
import com.obvomex.hermes.utils.indictor.OnTabClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonTabIndictorAdapter extends CommonNavigatorAdapter {
    /**
     * Created up front and only cleared and refilled, never reassigned, so getCount's null branch
     * is not reached by the shown code.
     */
    private List<WashTypeBean.LuxuryPrimaryCategoriesBean> mCategoriesBeans = new ArrayList<>();
    private Context mContext;
    private OnTabClickListener mClickListener;

    public CommonTabIndictorAdapter(Context context) {
        mContext = context;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.mClickListener = tabClickListener;
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list are
     * not shown until this is called again. notifyDataSetChanged makes the navigator rebuild its
     * titles for the new count.
     */
    public void updateIndictorData(List<WashTypeBean.LuxuryPrimaryCategoriesBean> list) {
        mCategoriesBeans.clear();
        mCategoriesBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCategoriesBeans == null ? 0 : mCategoriesBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context,final int position) {
        // ColorTransitionPagerTitleView blends between the normal and selected colors set below as
        // the selection moves.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mCategoriesBeans.get(position).getName());
        simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.bwg_666666));
        simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.bwg_ff333333));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so each title reports the index it was created
                // for.
                mClickListener.onTabClick(position);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's content rather than to the whole tab
        // width.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(mContext.getResources().getColor(R.color.color_d12920));
        return indicator;
    }
}
