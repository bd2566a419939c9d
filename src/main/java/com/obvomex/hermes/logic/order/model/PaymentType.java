/*
 * Pairs each payment option with an int code and a text label; codes 1 to 6 are contiguous and the
 * test entry jumps to 19.
 */
package com.obvomex.hermes.logic.order.model;

public enum PaymentType {

    BALANCE(1, "余额"),
    WECHAT(2, "微信"),
    ALIPAY(3, "支付宝"),
    BALANCE_WECHAT(4, "余额+微信"),
    BALANCE_ALIPAY(5, "余额+支付宝"),
    FREE(6, "免费"),
    FOR_TEST(19, "测试支付"),
    ;


    int value;

    String text;

    PaymentType(int value, String text) {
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
