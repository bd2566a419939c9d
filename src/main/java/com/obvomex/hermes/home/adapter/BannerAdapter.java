/*
 * Feeds banner pages to a ViewPager from HomeBannerBean items. When there is more than one banner,
 * setList pads the list with a copy of the last banner in front and a copy of the first at the end
 * so the pager can loop. The type given at construction decides which single field each page
 * shows, and a click on a page passes the banner's url, business type and share info to
 * DealWithJumpLogic. Each page is a freshly inflated view that is added to the container and
 * doubles as the page key.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.DealWithJumpLogic;
import com.obvomex.hermes.home.model.HomeBannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter<S, V> extends PagerAdapter {
    private List<HomeBannerBean> mBannerLists = new ArrayList<>();
    /**
     * 0 shows the image, 1 the title and 2 the subtitle; any other value leaves the inflated
     * layout unfilled.
     */
    private int type;
    private Context mContext;

    public BannerAdapter(List<HomeBannerBean> dataBeanList, Context context, int type) {
        mContext = context;
        this.type = type;
        setList(dataBeanList);
    }

    public void upDateList(List<HomeBannerBean> bannerLists) {
        // setList only appends, so the old pages must be cleared first or they would stay in front
        // of the new ones.
        mBannerLists.clear();
        setList(bannerLists);
        notifyDataSetChanged();
    }

    private void setList(List<HomeBannerBean> dataBeanList) {
        if (dataBeanList != null) {
            //循环滚动
            if (dataBeanList.size() > 1) {
                // 在list最后新增一个和第一项一样的image， 解决无限循环
                mBannerLists.add(dataBeanList.get(dataBeanList.size() - 1));
                // Example: banners A, B, C become C, A, B, C, A, so getCount is 5, page 0 repeats
                // the last real banner and page 4 repeats the first.
                mBannerLists.addAll(dataBeanList);
                mBannerLists.add(dataBeanList.get(0));
            } else {
                // Zero or one banner gets no padding, so a single banner is one page that does not
                // loop.
                mBannerLists.addAll(dataBeanList);
            }

        }
    }

    @Override
    public int getCount() {
        return mBannerLists == null ? 0 : mBannerLists.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, which is also the object the pager passes
        // back here.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, null);
        TextView mTvHomeBannerTitle = view.findViewById(R.id.tv_home_banner_title);
        TextView mtTvHomeBannerSubTitle = view.findViewById(R.id.tv_home_banner_sub_title);
        ImageView ivBanner = view.findViewById(R.id.iv_home_top_banner);
        // A null entry still produces a page; it just stays empty and does nothing when tapped.
        HomeBannerBean banner = mBannerLists.get(position);

        if (banner != null) {
            if (type == 0) {
                ImageLoaderUtil.getInstance()
                        .displayImageNoDefault(mContext, R.drawable.icon_placeholder_rect, banner.getImage_url(),
                                ivBanner);
            } else if (type == 1) {
                mTvHomeBannerTitle.setText(banner.getTitle());
            } else if (type == 2) {
                mtTvHomeBannerSubTitle.setText(banner.getSubtitle());
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner != null) {
                    DealWithJumpLogic.getInstance()
                            .dealwithJumpLogic(mContext, banner.getUrl(), banner.getBusiness_type(), banner.getShare_info());
                }
            }
        });
        // The view is added to the container and returned as the page key, which isViewFromObject
        // then matches by identity.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
