/*
 * Holds the weixin and alipay channel entries for a payment screen and the user's selection.
 * updatePaymentChannels picks entries out of a server list by channel string, and
 * disablePaymentChannel marks one unavailable and clears the selection. Both then notify the
 * registered listener so the view can redraw, and the availability checks read the stored entries.
 */
package com.obvomex.hermes.pay;

import com.obvomex.hermes.pay.model.PaymentChannelInfo;

import java.util.List;

public class PaymentChannelPresenter {


    private PaymentChannelInfo mWeixin, mAlipay;
    private PaymentChannelInfo mSelectedPaymentChannel;
    private String mDefaultPaymentChannel;
    private PaymentChannelInfoUpdateListener mListener;

    public void updatePaymentChannels(List<PaymentChannelInfo> channels) {
        // A non-null list only overwrites the entries it contains: a list holding just an alipay
        // entry leaves the earlier weixin entry in place. Only a null list clears both.
        if (channels != null) {
            for (PaymentChannelInfo channel : channels) {
                if (channel == null)
                    continue;
                // Entries with any other channel string are ignored.
                if (WeixinPayManager.PAY_CHANNEL_WEIXIN.equals(channel.getChannel())) {
                    mWeixin = channel;
                } else if (AlipayManager.PAY_CHANNEL_ALIPAY.equals(channel.getChannel())) {
                    mAlipay = channel;
                }
            }
        } else {
            mWeixin = mAlipay = null;
        }

        if (mListener != null) {
            mListener.onPaymentChannelInfoUpdate();
        }
    }

    public void disablePaymentChannel(String channel) {
        if (WeixinPayManager.PAY_CHANNEL_WEIXIN.equals(channel) && mWeixin != null) {
            mWeixin.setAvailable(false);
        } else if (AlipayManager.PAY_CHANNEL_ALIPAY.equals(channel) && mAlipay != null) {
            mAlipay.setAvailable(false);
        }
        // Cleared even when the named channel is unknown or has no entry, so the user must choose
        // again.
        mSelectedPaymentChannel = null;
        if (mListener != null) {
            mListener.onPaymentChannelInfoUpdate();
        }
    }

    public void setPaymentChannelUpdateListener(PaymentChannelInfoUpdateListener listener) {
        mListener = listener;
    }

    public PaymentChannelInfo getWeixinChannel() {
        return mWeixin;
    }

    public PaymentChannelInfo getAlipayChannel() {
        return mAlipay;
    }

    public String getSelectedPaymentChannel() {
        // Returns the channel string, e.g. "weixin", not the info object.
        return mSelectedPaymentChannel != null ? mSelectedPaymentChannel.getChannel() : null;
    }

    public void setSelectedPaymentChannelInfo(PaymentChannelInfo selectedPaymentChannel) {
        mSelectedPaymentChannel = selectedPaymentChannel;
    }

    public String getDefaultPaymentChannelInfo() {
        return mDefaultPaymentChannel;
    }

    public boolean weixinAvailable() {
        // False both when no entry was received and when the entry reports itself unavailable.
        return mWeixin != null && mWeixin.isAvailable();
    }

    public boolean alipayAvailable() {
        return mAlipay != null && mAlipay.isAvailable();
    }

    public boolean hasAvailablePayChannel() {
        return weixinAvailable() || alipayAvailable();
    }

    public interface PaymentChannelInfoUpdateListener {
        void onPaymentChannelInfoUpdate();
    }
}
