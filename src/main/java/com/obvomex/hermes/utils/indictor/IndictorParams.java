/*
 * Holds the settings for one tab indicator, built through the nested Builder and applied with
 * config(). config() hands this object to IndictorHelper and keeps the navigator that results. The
 * adapter factory chosen here builds the title views, and the adapters read titles, context and
 * ViewPager back through the accessors. The static config method is a separate fixed setup that
 * takes its inputs directly and ignores the factory and flags.
 */
package com.obvomex.hermes.utils.indictor;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obvomex.hermes.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Immutable once built, apart from the navigator that config() keeps: fields are copied from the
 * Builder, but the strings array is shared, not copied, so changing its contents changes the titles.
 */
public class IndictorParams {
    private Context mContext;
    private String[] mStrings;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private boolean adjustMode;
    private boolean needMiddleDivider;
    private IndictorAdapterFactory mIndictorFactory;

    /**
     * The navigator that config() built for this instance.
     */
    private CommonNavigator commonNavigator;

    /**
     * Copies each builder field once, so setting the builder again after build() leaves this
     * instance unchanged.
     */
    public IndictorParams(Builder builder) {
        this.mContext = builder.mContext;
        this.mStrings = builder.mStrings;
        this.mViewPager = builder.mViewPager;
        this.mMagicIndicator = builder.mMagicIndicator;
        this.adjustMode = builder.adjustMode;
        this.needMiddleDivider = builder.needMiddleDivider;
        this.mIndictorFactory = builder.mIndictorFactory;
    }

    public Context context() {
        return this.mContext;
    }

    public String[] strings() {
        return this.mStrings;
    }

    public ViewPager viewPager() {
        return this.mViewPager;
    }

    public MagicIndicator magicIndictor() {
        return this.mMagicIndicator;
    }

    /**
     * Null until config() has run on this instance.
     */
    public CommonNavigator getCommonNavigator() {
        return commonNavigator;
    }

    public boolean adjustMode() {
        return adjustMode;
    }


    public boolean needMiddleDivider() {
        return needMiddleDivider;
    }

    /**
     * Uses an empty Builder: context, titles, pager, indicator and factory stay null, adjust mode
     * is on and there is no divider.
     */
    public IndictorParams() {
        this(new Builder());
    }

    public IndictorAdapterFactory adapterFactory() {
        // A null factory gives a new SimpleIndictorFactor on every call, so the default title
        // style applies.
        return mIndictorFactory == null ? new SimpleIndictorFactor() : mIndictorFactory;
    }


    /**
     * Keeps the new navigator on this instance, replacing any earlier one.
     */
    public IndictorHelper config() {
        // Each call builds and attaches a fresh navigator to the same MagicIndicator and replaces
        // the one kept here.
        IndictorHelper helper = IndictorHelper.executed(this);
        commonNavigator = helper.getCommonNavigator();
        return helper;
    }


    public Builder newBulder() {
        // Starts a Builder loaded with this instance's settings, so one setting, such as the
        // titles, can change and a second params can be built; the kept navigator is not carried
        // over.
        return new Builder(this);
    }

    public static class Builder {
        private Context mContext;
        private String[] mStrings;
        private ViewPager mViewPager;
        private MagicIndicator mMagicIndicator;
        /**
         * Defaults: adjust mode on, no middle divider, and no factory, which leads to
         * SimpleIndictorFactor.
         */
        private boolean adjustMode = true;
        private boolean needMiddleDivider = false;
        private IndictorAdapterFactory mIndictorFactory;

        public Builder() {

        }

        public Builder(IndictorParams indictorParams) {
            this.mContext = indictorParams.mContext;
            this.mStrings = indictorParams.mStrings;
            this.mViewPager = indictorParams.mViewPager;
            this.mMagicIndicator = indictorParams.mMagicIndicator;
            this.adjustMode = indictorParams.adjustMode;
            this.needMiddleDivider = indictorParams.needMiddleDivider;
            this.mIndictorFactory = indictorParams.mIndictorFactory;
        }

        public Builder context(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder stringS(String[] strings) {
            this.mStrings = strings;
            return this;
        }

        public Builder viewpager(ViewPager viewPager) {
            this.mViewPager = viewPager;
            return this;
        }

        public Builder magicIndictor(MagicIndicator magicIndicator) {
            this.mMagicIndicator = magicIndicator;
            return this;
        }

        public Builder adjustMode(boolean adjust) {
            this.adjustMode = adjust;
            return this;
        }

        public Builder needMiddlerDivider(boolean divider) {
            this.needMiddleDivider = divider;
            return this;
        }

        public Builder indictorFactory(IndictorAdapterFactory factory) {
            this.mIndictorFactory = factory;
            return this;
        }

        public IndictorParams build() {
            return new IndictorParams(this);
        }
    }

    /**
     * Fixed setup that bypasses the Builder. Adjust mode is always on and the 15dp middle divider
     * is always shown. Titles change color as the pager moves, and the line indicator is as wide
     * as each title. Clicking title i moves viewPager to page i.
     */
    public static void config(final Context context, final String[] strings, final ViewPager viewPager, MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                // A null array gives zero tabs instead of an exception.
                return strings == null ? 0 : strings.length;
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.bwg_666666));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.bwg_ff333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index makes a click jump straight to that page; the pager
                        // then updates the indicator through the binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT sizes the line to each title's content, unlike the fixed 12dp line
                // of the adapter classes.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.tab_line_ff_D12920));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        // The same width override as in IndictorHelper gives the otherwise sizeless divider a 15dp
        // width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 15);
            }
        });
        // Ties the indicator's selection and scroll position to viewPager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
