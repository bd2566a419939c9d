/*
 * Declares the insert, bulk delete, code lookup and full-table read operations on GoodsDetail
 * rows.
 */
package com.obvomex.hermes.database;

import java.util.List;

public interface GoodsDetailDao {

    void createGoodsDetail(GoodsDetail goodsDetail);

    void deleteGoodsDetail(List<GoodsDetail> goodsDetail);

    GoodsDetail searchGoodsDetail(String goodsCode);

    List<GoodsDetail> getGoodsDetails();
}
