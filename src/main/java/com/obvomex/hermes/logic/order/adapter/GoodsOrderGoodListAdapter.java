/*
 * Renders each goods line of one order with BaseQuickAdapter. Every row shares the single
 * OrderInfoBean given at construction. That order decides the refund label and which pair of
 * amount lines is shown. convert fills in image, name, specs and quantity, then the refund label,
 * then two price lines. The price lines follow one of four cases, chosen by order status, deposit
 * state and prepay fields.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.BookInfoBean;
import com.obvomex.hermes.logic.order.model.OpecOrderInfoGoods;
import com.obvomex.hermes.logic.order.model.OrderInfoBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class GoodsOrderGoodListAdapter extends BaseQuickAdapter<OpecOrderInfoGoods, BaseViewHolder> {

    /**
     * Shared by every row; convert reads it without a null check, so it must not be null.
     */
    private OrderInfoBean mOrderInfoBean;

    public GoodsOrderGoodListAdapter(int layoutResId, List<OpecOrderInfoGoods> data,OrderInfoBean orderInfoBean) {
        super(layoutResId, data);
        mOrderInfoBean = orderInfoBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpecOrderInfoGoods item) {
        // A null item skips binding entirely, leaving the row's views as last bound.
        if(item != null){
            ImageView mGoodsImageView = (ImageView)helper.getView(R.id.iv_goods_order_photo);
            ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder,
                    item.getGoods_image_url(),mGoodsImageView);
            helper.setText(R.id.tv_goods_order_name,item.getGoods_name());
            helper.setText(R.id.tv_goods_order_specs,item.getGoods_specification());
            helper.setText(R.id.tv_goods_order_number,"x"+item.getGoods_num());
            //退款状态
            if(!TextUtils.isEmpty(getRefundStatusText(mOrderInfoBean.getOrder_refund_status()))){
                helper.setText(R.id.tv_refund_amount_status,getRefundStatusText(mOrderInfoBean.getOrder_refund_status()));
                helper.setVisible(R.id.tv_refund_amount_status,true);
            }else {
                helper.setVisible(R.id.tv_refund_amount_status,false);
            }
            //价格
            if(mOrderInfoBean.getOrder_status() == 44 && mOrderInfoBean.getBook_info() != null && mOrderInfoBean.getBook_info().isNeed_final_payment()){
            BookInfoBean bookInfoBean = mOrderInfoBean.getBook_info();
                String downPayment = NumberFormatUtils.formatNumber(bookInfoBean.getDown_payment_fee());
                String unPayment = NumberFormatUtils.formatNumber(bookInfoBean.getFinal_fee());
                helper.setText(R.id.tv_amount_1,"已付定金 "+ "\u00A5" + downPayment);
                helper.setText(R.id.tv_amount_2,"待付尾款 "+"\u00A5"+unPayment);
            }else {
                // Otherwise line one shows the item total; the discount part stays empty unless
                // the coupon fee is above zero.
                String amountStr = "总价 ";
                String discount = "";
                if(item.getCoupon_fee() > 0){
                    discount = "   优惠 ";
                    discount = discount + "\u00A5"+NumberFormatUtils.formatNumber(item.getCoupon_fee());
                }
                String totalAmountPrice = "\u00A5"+NumberFormatUtils.formatNumber(item.getTotal_fee());
                helper.setText(R.id.tv_amount_1,amountStr + totalAmountPrice+discount);
                String pricePriceStrModified = "";

                // The item's order fee feeds every branch of the second line below.
                long order_fee = item.getOrder_fee();
                // Status 1, marked prepay, with a positive prepay end time: the label is the
                // deposit due when is_down_payment is set, otherwise the amount due.
                if(mOrderInfoBean.getOrder_status() == 1 && mOrderInfoBean.isIs_prepay_order() && mOrderInfoBean.getPrepay_end_time() > 0){
                    if(mOrderInfoBean.isIs_down_payment()){
                        pricePriceStrModified = "待付定金 ";
                    }else {
                        pricePriceStrModified = "待付款 ";
                    }
                    String unpayPrice = "\u00A5"+NumberFormatUtils.formatNumber(order_fee);
                    helper.setText(R.id.tv_amount_2,pricePriceStrModified+unpayPrice);
                }else if(mOrderInfoBean.getOrder_status() == 3){
                    pricePriceStrModified = "订单金额 ";
                    helper.setText(R.id.tv_amount_2,pricePriceStrModified+"\u00A5"+NumberFormatUtils.formatNumber(order_fee));
                }else {
                    //实付款
                    pricePriceStrModified = "实付款 ";
                    helper.setText(R.id.tv_amount_2,pricePriceStrModified+"\u00A5"+NumberFormatUtils.formatNumber(order_fee));
                }

            }
        }
    }

    /**
     * Maps a refund status to its label. 2 to 5 each have text, while 0, 1 and unlisted values
     * return "".
     */
    private String getRefundStatusText(int refundStatus){
        String refundStatusText = "";
        switch (refundStatus){
            case 0:
            case 1:
                refundStatusText = "";
                break;
            case 2:
                refundStatusText = "待退款";
                break;
            case 3:
                refundStatusText = "发起退款";
                break;
            case 4:
                refundStatusText = "退款中";
                break;
            case 5:
                refundStatusText = "退款完成";
                break;

        }
        return refundStatusText;
    }
}
