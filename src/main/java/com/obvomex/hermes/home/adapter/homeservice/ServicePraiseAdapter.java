/*
 * Shows user comments as a circular avatar, a nickname and the comment text. The avatar falls back
 * to a default portrait image until the URL loads.
 */
package com.obvomex.hermes.home.adapter.homeservice;

import android.widget.ImageView;

import cn.buding.common.glide.GlideCircleTransform;
import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.ServiceHomeInfoResp;

import java.util.List;

//点赞
public class ServicePraiseAdapter extends BaseQuickAdapter<ServiceHomeInfoResp.RestoreComment, BaseViewHolder> {

    public ServicePraiseAdapter(List<ServiceHomeInfoResp.RestoreComment> data) {
        super(R.layout.item_home_service_praise, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceHomeInfoResp.RestoreComment item) {
        //头像
        ImageLoaderUtil.getInstance().displaytransformaImage(
                getContext(), R.drawable.ic_default_portrait_image,
                item.getAvatar_url(),
                (ImageView) helper.getView(R.id.iv_user_image),
                new GlideCircleTransform(getContext()));

        //昵称
        helper.setText(R.id.item_home_service_nickname, item.getNick_name());
        //评论内容
        helper.setText(R.id.item_home_service_content, item.getComment_content());
    }

}
