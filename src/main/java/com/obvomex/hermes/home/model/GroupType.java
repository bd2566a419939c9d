/*
 * Enum of group kinds, each tied to a fixed integer code returned by value(); the codes run from 1
 * to 7 and then jump to 10.
 */
package com.obvomex.hermes.home.model;

public enum GroupType {

    //运营banner
    MIDDLE_BANNER(1),
    //运营宣传模块
    ACTIVITY_MODULE(2),
    //运营位banner
    BOTTOM_BANNER(3),
    //运营位模块
    OPERATION_MODULE(4),
    //精选案例模块
    SELECTED_CASE(5),
    //品牌采销
    BRAND_SALE(6),
    //品牌横幅
    SALE_BANNER(7),
    //管家对象
    HOUSEKEEPER_OBJECT(10),
    ;


    private int value;

    private GroupType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
