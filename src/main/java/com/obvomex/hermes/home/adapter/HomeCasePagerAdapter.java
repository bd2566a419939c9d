/*
 * Shows selected cases in a ViewPager as an endless loop. getCount reports Integer.MAX_VALUE, and
 * instantiateItem maps each page position onto the case list with modulo. Each page shows a case
 * image and title; tapping the image opens SelectBagSampleActivity with the case id and records a
 * statistics event. updateCasePageList replaces the cases, and because getItemPosition returns
 * POSITION_NONE, every page is rebuilt.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;
import com.obvomex.hermes.logic.repairplan.SelectBagSampleActivity;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCasePagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds its own copy of the elements, so changes to the caller's list show only after
     * updateCasePageList.
     */
    private List<HomeInfoNewRespBean.HomeGroupsBean.SelectedCasesBean> mCasePageList = new ArrayList<>();

    public HomeCasePagerAdapter(List<HomeInfoNewRespBean.HomeGroupsBean.SelectedCasesBean> casePageList, Context context) {
        this.mCasePageList.addAll(casePageList);
        mContext = context;
    }

    public void updateCasePageList(List<HomeInfoNewRespBean.HomeGroupsBean.SelectedCasesBean> casePageList) {
        this.mCasePageList.clear();
        this.mCasePageList.addAll(casePageList);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Position 7 with 3 cases gives index 1. At least one case is needed, because an empty
        // list makes this modulo divide by zero.
        final int index = position % mCasePageList.size();
        HomeInfoNewRespBean.HomeGroupsBean.SelectedCasesBean caseBean = mCasePageList.get(index);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_case_banner, null);
        ImageView bannerIv = view.findViewById(R.id.iv_home_case_banner);
        TextView bannerTitleTv = view.findViewById(R.id.tv_home_case_banner_title);
        bannerIv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_case_placeholder, caseBean.getBig_image_url(), bannerIv);
        bannerTitleTv.setText(caseBean.getTitle());

        // The page view itself is the key object: destroyItem removes it and isViewFromObject
        // compares against it.
        container.addView(view);
        bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectBagSampleActivity.class);
                intent.putExtra("selected_case_id", caseBean.getCase_id());
                mContext.startActivity(intent);
                Map<String, String> map = new HashMap<>();
                // The position is reported 1-based, so index 1 is logged as "2".
                map.put("位置", "" + (index + 1));
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0003, map);
            }
        });
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after updateCasePageList so they show the current cases.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A count this large makes the pager effectively endless; real content repeats every
        // mCasePageList.size() pages.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
