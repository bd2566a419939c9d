/*
 * Maps home page module kinds to integer codes 1 to 10; Advertisement, at 10, is marked as a
 * special case.
 */
package com.obvomex.hermes.home.model.home;

public enum HomeModuleType {
    DailyNewGoods(1),
    Icon(2),
    Services(3),
    Seckill(4),
    Bubbles(5),
    Cards(6),
    SelectedGoods(7),
    OperationGoods(8),
    Photos(9),
    Advertisement(10);//广告特殊

    public int value;

    HomeModuleType(int value) {
        this.value = value;
    }
}
