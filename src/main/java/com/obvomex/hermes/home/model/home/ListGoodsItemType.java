/*
 * Tags each list entry with an integer code: product 0, advert 1, activity 2.
 */
package com.obvomex.hermes.home.model.home;

/**
 * desc  列表的子项 商品还是广告
 */

public enum ListGoodsItemType {
    Product(0),
    ADVERT(1),ACTIVITY(2);


    public int value;

    ListGoodsItemType(int value) {
        this.value = value;
    }
}
