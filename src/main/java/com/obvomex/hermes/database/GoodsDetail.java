/*
 * Holds one row of the GoodsDetail table as a plain mutable record whose fields are written to and
 * read back from columns of the same names.
 */
package com.obvomex.hermes.database;

public class GoodsDetail {
    /**
     * Primary key of the row; inserting another object with the same id replaces the stored row
     * instead of adding a second one.
     */
    public int id;
    public int goodsId;
    public int status;
    public String goodsCode;
    public String goodsBrand;
    public String goodsCategory;
    public String goodsMaterial;
    public String serviceItem;
    public String price;

    public GoodsDetail(int id, int goodsId, int status, String goodsCode, String goodsBrand, String goodsCategory, String goodsMaterial, String serviceItem, String price) {
        this.id = id;
        this.goodsId = goodsId;
        this.status = status;
        this.goodsCode = goodsCode;
        this.goodsBrand = goodsBrand;
        this.goodsCategory = goodsCategory;
        this.goodsMaterial = goodsMaterial;
        this.serviceItem = serviceItem;
        this.price = price;
    }
}
