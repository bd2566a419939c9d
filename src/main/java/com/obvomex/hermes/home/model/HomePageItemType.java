/*
 * Enum of home page item kinds, each carrying an int value that equals its ordinal (0 to 12).
 */
package com.obvomex.hermes.home.model;

public enum HomePageItemType {
    TYPE_BANNER(0),
    TYPE_DAILNEWGOODS(1),
    TYPE_ICON(2),
    TYPE_SERIVCES(3),
    TYPE_SECKILL(4),//秒杀区
    TYPE_BUBBLES(5),//泡泡区
    TYPE_CARDS(6),
    TYPE_SELECTEDGOODS(7),//精选好物
    TYPE_OPERATIONGOODS(8),//运营商品
    TYPE_PHOTOS(9),
    TYPE_AD(10),
    TYPE_TAB(11),
    TYPE_GOODS(12);
    private int value = 0;

    private HomePageItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Setting a value changes the single shared enum constant for every caller.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
