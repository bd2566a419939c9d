/*
 * Maps each goods display style to its integer code, from 1 to 3.
 */
package com.obvomex.hermes.home.model.home;

/**
 * desc 商品的显示类型
 */

public enum GoodsShowType {
    BrandCategory(1),
    BrandGoodsName(2),
    Brand(3);

    public int value;

    GoodsShowType(int value) {
        this.value = value;
    }
}
