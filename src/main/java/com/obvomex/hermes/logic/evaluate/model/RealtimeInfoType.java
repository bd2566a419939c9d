/*
 * Enum pairing each realtime info kind with an int value and a display text.
 */
package com.obvomex.hermes.logic.evaluate.model;

public enum RealtimeInfoType {
    VALUATION_FINISHED(1, "已成功估值"),
    CONFIRM_SALE(2, "已成功提交全网寄卖"),
    SALE_FINISHED(3, "已成功变现"),
    /**
     * Shares its text with SALE_FINISHED; only the int value tells the two apart.
     */
    RECYCLE_FINISHED(4, "已成功变现");

    private int value;
    private String text;

    RealtimeInfoType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
