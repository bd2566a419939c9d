/*
 * Enum of bottom tabs, each carrying a fixed string key returned by labelkey(); the key is set
 * once in the constructor and has no setter.
 */
package com.obvomex.hermes.home.model;

public enum HomeBottomTab {

    HOME("home_label"),                                      //首页
    ORDER("order_label"),                                      //订单
    MY("mine_label"),                                        //我的
    SHOP("shop_label"),                                      //好物
    SALE("sale_label"),
    WEB("web_label"),                                         //web
    SERVICE("service_label"),                                   //服务
    CATEGORY("category_label"),                                  //类目
    ;

    /**
     * Declaration order fixes ordinal() and the order of values(), so reordering the constants
     * changes both.
     */
    private String labelkey;

    private HomeBottomTab(String labelkey) {
        this.labelkey = labelkey;
    }

    public String labelkey() {
        return labelkey;
    }
}
