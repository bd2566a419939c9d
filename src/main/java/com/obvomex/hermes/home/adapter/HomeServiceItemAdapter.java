/*
 * Binds hot-service items for BaseQuickAdapter. Each item's root layout is forced to one fifth of
 * the screen width, its image is loaded from the item's url and its title is set. The layout
 * resource comes from the constructor, so that layout must contain the three ids read in convert.
 */
package com.obvomex.hermes.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HotServiceBean;

import java.util.List;

public class HomeServiceItemAdapter extends BaseQuickAdapter<HotServiceBean, BaseViewHolder> {
    private int width;
    public HomeServiceItemAdapter(int layoutResId, List<HotServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotServiceBean item) {
        // Integer division, so a 1080px screen gives 216px per item and any remainder is dropped.
        // The value is recomputed on every bind.
        width = (DisplayUtils.getScreenWidth(AppContext.getAppContext())) / 5;
        LinearLayout ll_root = (LinearLayout) helper.getView(R.id.ll_item_home_service); //根布局
        ImageView serviceImage = (ImageView) helper.getView(R.id.iv_service_image); //服务图片
        ViewGroup.LayoutParams params = ll_root.getLayoutParams();
        params.width = width;
        ll_root.setLayoutParams(params);
        ImageLoaderUtil.getInstance().displayImage(getContext(),R.drawable.icon_placeholder, item.getImage_url(),serviceImage);
        helper.setText(R.id.tv_service_title, item.getTitle());

    }
}
