/*
 * Payment-method codes with Chinese display labels: balance, WeChat, Alipay, WeChat plus Alipay
 * and a test method, numbered 0 to 4 by value().
 */
package com.obvomex.hermes.pay;

public enum ThirdPayChannel {
    BALANCE(0, "余额"),
    WECHAT(1, "微信"),
    ALIPAY(2, "支付宝"),
    WECHAT_ALIPAY(3, "微信+支付宝"),
    FOR_TEST(4, "测试支付");
    private int value;
    private String text;

    private ThirdPayChannel(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int value() {
        return value;
    }

    public String getText() {
        return text;
    }
}
