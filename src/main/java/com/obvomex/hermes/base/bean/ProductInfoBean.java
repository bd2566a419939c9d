package com.obvomex.hermes.base.bean;

import java.io.Serializable;

/**
 * Goods card sent along into the customer-service chat (route custom_service, product_info).
 */
public class ProductInfoBean implements Serializable {
    private String title;
    private String desc;
    private String picture;
    private String url;
    private String note;

    public String getUrl() {
        return url;
    }
}
