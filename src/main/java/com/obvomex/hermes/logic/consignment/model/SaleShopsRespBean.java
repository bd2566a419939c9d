/*
 * Serializable wrapper around a list of shops. The list is stored and returned by reference and is
 * null until set.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;
import java.util.List;

// 寄卖门店信息
public class SaleShopsRespBean implements Serializable{

    List<SaleShop> sale_shops;

    public List<SaleShop> getSale_shops() {
        return sale_shops;
    }

    public void setSale_shops(List<SaleShop> sale_shops) {
        this.sale_shops = sale_shops;
    }
}
