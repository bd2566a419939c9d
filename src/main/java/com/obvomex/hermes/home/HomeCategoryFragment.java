/*
 * Category page of the home screen: a ViewPager of three child pages (brands, women's categories
 * and men's categories) tied to a sliding tab bar. The tab titles come from the home_category_tab
 * string array. initData builds the pages using the views that HomeCategoryFragment_ViewBinding
 * stores in the annotated fields. initImmersionBar styles the status and navigation bars around
 * the title bar view.
 */
package com.obvomex.hermes.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.home.category.BrandFragment;
import com.obvomex.hermes.home.category.TabCategoryFragment;
import com.obvomex.hermes.home.category.model.GenderValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-分类页面
 */
public class HomeCategoryFragment extends BaseLazyFragment {


    @BindView(R.id.view_title_bar)
    View mViewTitleBar;
    @BindView(R.id.sliding_tab_home_category)
    SlidingTabLayout slidingTabHomeCategory;
    @BindView(R.id.view_pager_home_category)
    ViewPager viewPagerHomeCategory;

    private String[] mHomeCategoryTabArray;
    private int mCurrentPosition = 0;


    /**
     * 实例化
     *
     * @return 返回实例
     */
    public static HomeCategoryFragment newInstance() {
        return new HomeCategoryFragment();
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        // Places mViewTitleBar under the status bar, with dark status-bar text, dark navigation
        // icons and a color_fbfbfb navigation bar.
        ImmersionBar.with(this)
                .titleBar(mViewTitleBar, false)
                .statusBarAlpha(1f)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.color_fbfbfb)
                .addViewSupportTransformColor(mViewTitleBar, R.color.white)
                .init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The array needs one title per page, in the order the fragments are added below (brand,
        // women, men), since the tab bar labels pages by index.
        mHomeCategoryTabArray = getResources().getStringArray(R.array.home_category_tab);
        List<Fragment> fragments = new ArrayList<>();

        BrandFragment brandFragment = BrandFragment.newInstance();
        TabCategoryFragment womenFragment = TabCategoryFragment.newInstance(GenderValue.WOMEN.value());
        TabCategoryFragment menFragment = TabCategoryFragment.newInstance(GenderValue.MEN.value());
        fragments.add(brandFragment);
        fragments.add(womenFragment);
        fragments.add(menFragment);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        OrderFragmentAdapter fragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), fragments);
        viewPagerHomeCategory.setAdapter(fragmentAdapter);
        slidingTabHomeCategory.setViewPager(viewPagerHomeCategory, mHomeCategoryTabArray);
        // A limit of 2 keeps all three pages alive, because from any page the other two are at
        // most two positions away.
        viewPagerHomeCategory.setOffscreenPageLimit(2);
        // mCurrentPosition is 0 and nothing here changes it, so the pager always starts on the
        // brand page.
        viewPagerHomeCategory.setCurrentItem(mCurrentPosition);
        // Tells the tab bar directly that page 0 is selected, so its highlighted tab matches the
        // starting page even if the pager reports no change.
        slidingTabHomeCategory.onPageSelected(0);
    }


    @Override
    protected boolean needImmersionBar() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_category;
    }


}
