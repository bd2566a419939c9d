/*
 * Shows a row of category tabs on the home list and keeps it in step with a ViewPager supplied by
 * the caller. Binding turns the payload's MallTabInfoBean list into tab titles, with one
 * EmptyFragment page per tab. A tab tap moves the pager and the strip, then broadcasts a
 * HomeTabSelectEvent. A HomeTabCategoryEvent from EventBus moves them without broadcasting.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.EmptyFragment;
import com.obvomex.hermes.home.adapter.HomeItemTabAdapter;
import com.obvomex.hermes.home.event.HomeTabCategoryEvent;
import com.obvomex.hermes.home.event.HomeTabSelectEvent;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.MallTabInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeTabViewHolder extends HomeBaseViewHolder implements OnTabSelectListener {
    private FragmentManager mFragmentManager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabView;
    private ViewPager mViewPager;
    /**
     * The last selected tab. Rebinding restores it, and onTabSelect uses it to ignore repeat taps.
     */
    private int mCurrentTabPosition = 0;
    public List<MallTabInfoBean> mallTabInfoBeans;

    public HomeTabViewHolder(Context context, View view, FragmentManager fragmentManager, ViewPager viewpager) {
        super(context, view);
        this.mFragmentManager = fragmentManager;
        mCurrentTabPosition = 0;
        mViewPager = viewpager;
        // Registering with the default bus lets switchTab receive HomeTabCategoryEvent.
        EventBus.getDefault().register(this);
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return mSlidingTabView;
    }

    @Override
    public void bindDataToView(HomeFinalDataBean object, int position) {
        // The payload must be a List of MallTabInfoBean. The element type is not checked by this
        // cast, so wrong elements fail in the loop below.
        mallTabInfoBeans = (List<MallTabInfoBean>) object.getObject();
        List<String> mTitleList = new ArrayList<>();
        List<Fragment> mFragmentList = new ArrayList<>();
        for (MallTabInfoBean mallTabInfoBean : mallTabInfoBeans) {
            mTitleList.add(mallTabInfoBean.getTab_name());
            mFragmentList.add(new EmptyFragment());
        }
        String[] mTitles = new String[mTitleList.size()];
        mTitleList.toArray(mTitles);
        HomeItemTabAdapter fragmentAdapter = new HomeItemTabAdapter(getContext(), mFragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mSlidingTabView.setViewPager(mViewPager, mTitles);
        mSlidingTabView.setOnTabSelectListener(this);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mCurrentTabPosition);
        }
        // A zero offset snaps the strip's indicator straight to the restored tab, for example tab
        // 2 after a rebind.
        mSlidingTabView.onPageScrolled(mCurrentTabPosition, 0, 0);
    }

    @Override
    public void bindDataToView(HomeFinalDataBean object) {

    }

    @Override
    public void onTabSelect(int position) {
        // Tapping the current tab again does nothing, so no duplicate HomeTabSelectEvent is
        // posted.
        if (position == mCurrentTabPosition) {
            return;
        }
        mCurrentTabPosition = position;
        mViewPager.setCurrentItem(position);
        mSlidingTabView.onPageScrolled(position, 0, 0);
        if (mallTabInfoBeans != null) {
            // position can index mallTabInfoBeans because the titles were built from that list in
            // the same order.
            EventBus.getDefault().post(new HomeTabSelectEvent(position, mallTabInfoBeans.get(position)));
        }

    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * With the default thread mode this runs on the posting thread and touches views. It updates
     * only the position and the views, and posts no HomeTabSelectEvent back.
     */
    @Subscribe
    public void switchTab(HomeTabCategoryEvent event) {
        if (event != null) {
            mCurrentTabPosition = event.position;
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mCurrentTabPosition);
            }
            if (mSlidingTabView != null) {
                mSlidingTabView.onPageScrolled(mCurrentTabPosition, 0, 0);
            }
        }
    }
}
