/*
 * Supplies one page per symptom item to a ViewPager. Each page is an inflated layout whose image
 * view shows the item's image url through the shared image loader. Pages are added to the
 * container when instantiated and removed when destroyed, and the page view itself is the key the
 * pager tracks.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;

import java.util.List;

public class SymptomAnalysisPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mData;

    public SymptomAnalysisPagerAdapter(Context context, List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if(mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return buildItemView(container, position);
    }

    private Object buildItemView(ViewGroup container, int position) {
        // The layout is inflated without a parent, so the container is attached explicitly below.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_symptom_analysis_page, null);
        ImageView pageImg = rootView.findViewById(R.id.iv_page_item_View);
        // If the position is out of range or the item is null, the page keeps its image view
        // empty.
        if(mData != null && mData.size() > position) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean itemsBean = mData.get(position);
            if(itemsBean != null) {
                ImageLoaderUtil.getInstance().displayImageNoDefault(mContext,
                        R.drawable.ic_home_banner_placeholder, itemsBean.getImage_url(), pageImg);
            }
        }
        container.addView(rootView);
        return rootView;
    }
}
