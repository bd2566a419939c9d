/*
 * Binds a service-entry section: a title, an optional subtitle and up to three images taken from
 * the first three entries of the services list. Each image loads its entry's image URL with a
 * placeholder. A tap opens the entry's jump URL and reports event BDS0504 with the image's 1-based
 * slot. Entries after the third are ignored.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.home.ModuleInfoConfBean;
import com.obvomex.hermes.home.model.home.ServiceEntryConfBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.HashMap;
import java.util.List;

public class HomeHouseKepperViewHolder extends HomeBaseViewHolder{

    @BindView(R.id.tv_title)
    TextView mTextTitle;

    @BindView(R.id.tv_subtitle)
    TextView mTextSubTitle;

    @BindView(R.id.iv_image_1)
    ImageView mImageView1;

    @BindView(R.id.iv_image_2)
    ImageView mImageView2;

    @BindView(R.id.iv_image_3)
    ImageView mImageView3;

    public HomeHouseKepperViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bindDataToView(HomeFinalDataBean data, int itemPosition) {
        // A null config skips all binding, so the views keep their previous state.
        final ServiceEntryConfBean serviceEntryConfBean = (ServiceEntryConfBean) data.getObject();
        if (serviceEntryConfBean != null) {
            // An empty title hides the title view instead of showing blank text; the subtitle
            // below follows the same rule.
            if (!TextUtils.isEmpty(serviceEntryConfBean.getMain_title())) {
                mTextTitle.setVisibility(View.VISIBLE);
                mTextTitle.setText(serviceEntryConfBean.getMain_title());
            } else {
                mTextTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(serviceEntryConfBean.getSubtitle())) {
                mTextSubTitle.setVisibility(View.VISIBLE);
                mTextSubTitle.setText(serviceEntryConfBean.getSubtitle());
            } else {
                mTextSubTitle.setVisibility(View.GONE);
            }

            List<ModuleInfoConfBean> serviceList = serviceEntryConfBean.getServices();
            // A null or empty services list binds no images at all.
            if (serviceList != null && serviceList.size() > 0) {
                // Slot 1 always comes from the first entry; a null entry leaves mImageView1
                // untouched by this bind.
                final ModuleInfoConfBean serviceBean = serviceList.get(0);
                if (serviceBean != null) {
                    ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, serviceBean
                            .getImage_url(), mImageView1);
                    // Each click navigates first and then pushes the statistics event, with "1" as
                    // the slot for this image.
                    mImageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlJumpPageUtils.getInstance().jumpLogic(mContext, serviceBean.getJump_url());
                            HashMap<String,String> map = new HashMap<>();
                            map.put("位置","1");
                            StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0504,map);
                        }
                    });
                }

                // The second slot is only filled when the list has at least two entries; with one
                // entry, mImageView2 is not touched here.
                if (serviceList.size() >= 2) {
                    final ModuleInfoConfBean serviceBean2 = serviceList.get(1);
                    if (serviceBean2 != null) {
                        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, serviceBean2
                                .getImage_url(), mImageView2);
                        mImageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlJumpPageUtils.getInstance().jumpLogic(mContext, serviceBean2.getJump_url());
                                HashMap<String,String> map = new HashMap<>();
                                map.put("位置","2");
                                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0504,map);
                            }
                        });
                    }
                }

                // The third slot needs at least three entries, and it reports slot "3" when
                // tapped.
                if (serviceList.size() >= 3) {
                    final ModuleInfoConfBean serviceBean3 = serviceList.get(2);
                    if (serviceBean3 != null) {
                        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, serviceBean3
                                .getImage_url(), mImageView3);
                        mImageView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlJumpPageUtils.getInstance().jumpLogic(mContext, serviceBean3.getJump_url());
                                HashMap<String,String> map = new HashMap<>();
                                map.put("位置","3");
                                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0504,map);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Left empty; binding happens only through the overload that takes an item position.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean data) {

    }
}
