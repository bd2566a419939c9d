/*
 * Maps home page jump targets to integer codes, with None taking 0 and the rest taking 1 to 4.
 */
package com.obvomex.hermes.home.model.home;

public enum HomeJumpType {
    None(0),
    DailyNewGoods(1),
    SecondhandGoods(2),
    BrandNewGoods(3),
    FashionGoods(4);

    public int value;

    HomeJumpType(int value) {
        this.value = value;
    }
}
