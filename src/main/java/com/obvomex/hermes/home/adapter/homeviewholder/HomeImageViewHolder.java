/*
 * Binds a single daily-new-goods card: a title, an optional subtitle and an image loaded through
 * LoadStepImageUtil with DisplayUtils.dp2px(77) as one of its arguments. A tap on the root layout
 * records event BDS0501 and then opens the config's jump URL. Data that is not a
 * DailyNewGoodsConfBean is ignored.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.home.DailyNewGoodsConfBean;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

public class HomeImageViewHolder extends HomeBaseViewHolder {
    @BindView(R.id.ll_root)
    LinearLayout mLayoutRoot;

    @BindView(R.id.image_item)
    ImageView mImageItem;

    @BindView(R.id.tv_title)
    TextView mTextTitle;

    @BindView(R.id.tv_subtitle)
    TextView mTextSubtitle;

    public HomeImageViewHolder(Context context, View itemView) {
        super(context,itemView);
    }

    @Override
    public void bindDataToView(HomeFinalDataBean data, int itemPosition) {
        // The instanceof test also excludes a null object. Any other object type skips binding and
        // leaves the previous content in place.
        if(data != null && data.getObject() != null && data.getObject() instanceof DailyNewGoodsConfBean) {
            final DailyNewGoodsConfBean goodsConf = (DailyNewGoodsConfBean) data.getObject();
            // The title is set even when it is empty, while an empty subtitle hides its view.
            mTextTitle.setText(goodsConf.getMain_title());
            if(!TextUtils.isEmpty(goodsConf.getSubtitle())) {
                mTextSubtitle.setVisibility(View.VISIBLE);
                mTextSubtitle.setText(goodsConf.getSubtitle());
            }else {
                mTextSubtitle.setVisibility(View.GONE);
            }
            LoadStepImageUtil.loadForImage(mContext,goodsConf.getImage_url(),mImageItem,0, DisplayUtils.dp2px(77));
            // The statistics event is pushed before the jump, so it is recorded even if navigation
            // leaves the page.
            mLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0501);
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext,goodsConf.getJump_url());
                }
            });
        }
    }

    /**
     * Left empty; this holder binds only through the overload that takes an item position.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean data) {

    }

}
