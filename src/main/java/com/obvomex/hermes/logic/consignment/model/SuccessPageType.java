/*
 * Each constant describes one success screen: a code, a back flag, a title, a headline, a
 * description, a flow title, a flow image URL and two button labels. Most descriptions and image
 * URLs are read from the RemoteConfig singleton once, when the enum class initializes. They
 * therefore reflect the config present at first use and change later only through setters. If any
 * of those calls throws, the whole enum fails to initialize. Setters write into the shared
 * constants, so a change affects every later reader.
 */
package com.obvomex.hermes.logic.consignment.model;

import com.obvomex.hermes.base.RemoteConfig;

import java.io.Serializable;

/**
 * 成功页面
 */
public enum SuccessPageType implements Serializable {
    /**
     * This is the only constant that uses the valuation flow title and valuation process image.
     * The others that show a flow use the sale flow.
     */
    COMMIT_VALUATION_SUCCESS(1, false, "提交成功", "", RemoteConfig.getInstance().getConfig().getValuation_order_create_success_summary(), "估值流程", RemoteConfig.getInstance().getConfig().
            getValuation_process_image_url(), "返回首页", "查看订单"),//回收单提交成功
    COMFIRM_SALE(2, false, "", "物品进入在线寄卖中...", RemoteConfig.getInstance().getConfig().getConfirm_sale_summary(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "返回首页", "查看订单"),//建单完成
    RECYCLE_SUCCESS(3, false, "", "恭喜您回收交易成功!", RemoteConfig.getInstance().getConfig().getRecycle_success_summary(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "返回首页", "查看订单"),//回收成功
    SALESUCCESS(4, false, "", "恭喜您寄卖交易成功!", RemoteConfig.getInstance().getConfig().getSold_success_summary(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "返回首页", "查看订单"),//寄卖成功
    /**
     * VALUATION_EXPRESS and SALE_EXPRESS differ only in their codes, 5 and 7. VALUATION_SELF and
     * SALE_SELF likewise differ only in 6 and 8.
     */
    VALUATION_EXPRESS(5, false, "预约成功", "", RemoteConfig.getInstance().getConfig().getSale_order_create_success_summary_express(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "查看订单", "继续寄卖"),//提交快递
    VALUATION_SELF(6, false, "预约成功", "", RemoteConfig.getInstance().getConfig().getSale_order_create_success_summary_shop(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "查看订单", "继续寄卖"),//提交自送门店
    SALE_EXPRESS(7, false, "预约成功", "", RemoteConfig.getInstance().getConfig().getSale_order_create_success_summary_express(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "查看订单", "继续寄卖"),//寄卖提交快递
    SALE_SELF(8, false, "预约成功", "", RemoteConfig.getInstance().getConfig().getSale_order_create_success_summary_shop(), "寄卖流程", RemoteConfig.getInstance().getConfig().
            getSale_process_image_url(), "查看订单", "继续寄卖"),//寄卖提交自送门店
    /**
     * CUT_PRICE_SUCCESS is the only constant with a fixed description. It and CANCEL_SEND_SUCCESS
     * pass empty flow title and image, so screens must cope with empty flow data.
     */
    CUT_PRICE_SUCCESS(9, false, "降价成功", "", "您的物品将按最新调整价格出手 时间将大大缩减，等我好消息吧～", "", "", "返回首页", "查看订单"),
    CANCEL_SEND_SUCCESS(10, false, "确认成功", "", RemoteConfig.getInstance().getConfig().getConfirm_recv_address_summary(), "", "", "返回首页", "查看订单");

    /**
     * The fields are package-private, so code in this package can also overwrite them directly,
     * bypassing the setters.
     */
    int value;
    /**
     * Every constant passes false here, so isBack() returns true only after setBack(true).
     */
    boolean isBack;
    String title;
    String text;
    String textDec;
    String stepTitle;//流程标题
    String stepImageUrl;//流程图片地址
    String leftButtonText;//左边按钮
    String rightButtonText;//右边按钮


    SuccessPageType(int value, boolean isBack, String title, String text, String textDec, String stepTitle, String stepImageUrl, String leftButtonText, String rightButtonText) {
        this.value = value;
        this.isBack = isBack;
        this.title = title;
        this.text = text;
        this.textDec = textDec;
        this.stepTitle = stepTitle;
        this.stepImageUrl = stepImageUrl;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
    }

    public String stepTitle() {
        return stepTitle;
    }

    public String stepImageUrl() {
        return stepImageUrl;
    }

    public String leftButtonText() {
        return leftButtonText;
    }

    public String rightButtonText() {
        return rightButtonText;
    }

    public int value() {
        return value;
    }

    public String title() {
        return title;
    }

    public String text() {
        return text;
    }

    public String textDec() {
        return textDec;
    }

    public boolean isBack() {
        return isBack;
    }

    /**
     * Changes the code of a constant shared across the app. For example, after
     * COMFIRM_SALE.setValue(9), both it and CUT_PRICE_SUCCESS return 9 from value().
     */
    public void setValue(int value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextDec(String textDec) {
        this.textDec = textDec;
    }

    /**
     * Only isBack, value, title, text and textDec have setters. Flow title, image URL and button
     * labels stay as constructed.
     */
    public void setBack(boolean back) {
        isBack = back;
    }
}
