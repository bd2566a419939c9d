/*
 * Shows one tappable advertisement image in a list row. bindDataToView accepts only an item whose
 * object is a HomeGoodsInfoBean with advert info. It loads the advert's image URL into the bound
 * ImageView, with a rectangular placeholder. It then installs a click listener that opens the
 * advert's jump URL and then records a statistics event with the advert's position and ID. The
 * one-argument bind does nothing, so only the positional form fills the row.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.AdvertInfoBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.HashMap;

public class HomeAdViewHolder extends HomeBaseViewHolder {
    @BindView(R.id.image_item)
    ImageView mImageItem;

    public HomeAdViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindDataToView(HomeFinalDataBean item, int position) {
        // A null item or a payload of another type returns without touching the views.
        if (item == null || !(item.getObject() instanceof HomeGoodsInfoBean)) {
            return;
        }
        HomeGoodsInfoBean data = (HomeGoodsInfoBean) item.getObject();
        if (data != null && data.getAdvert_info() != null) {
            final AdvertInfoBean advertInfo = data.getAdvert_info();
            ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder_rect, advertInfo.getImage_url(), mImageItem);
            // Each successful bind installs a new listener that replaces the old one, so a
            // recycled row's click uses the advert from its latest successful bind.
            mImageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, advertInfo.getJump_url());
                    // This map shadows the outer data variable; appending an empty string turns
                    // the position and ID into string values.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("位置", advertInfo.getPosition() + "");
                    data.put("ID", advertInfo.getAdvert_id() + "");
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0510, data);
                }
            });
        }

    }

    @Override
    public void bindDataToView(HomeFinalDataBean item) {

    }

}
