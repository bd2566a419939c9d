/*
 * Lays out hot-service tabs five across, each with a logo image and a title.
 */
package com.obvomex.hermes.home.adapter.homeservice;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HotServiceBean;

import java.util.List;

public class ServiceTabAdapter extends BaseQuickAdapter<HotServiceBean, BaseViewHolder> {

    public ServiceTabAdapter(List<HotServiceBean> data) {
        super(R.layout.item_service_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotServiceBean item) {

        // Integer division of the screen width by 5, e.g. 1080px gives 216px; with 1082px the 2px
        // left over is not used.
        int itemWidth = DisplayUtils.getScreenWidth(AppContext.getAppContext()) / 5;

        // The item's LayoutParams are changed in place and set back so each tab takes the computed
        // width.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.item_service_tab).getLayoutParams();
        layoutParams.width = itemWidth;
        helper.getView(R.id.item_service_tab).setLayoutParams(layoutParams);
        //logo
        ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder,
                item.getImage_url(), (ImageView) helper.getView(R.id.item_service_tab_img));
        //text
        helper.setText(R.id.item_service_tab_name, item.getTitle());
    }
}
