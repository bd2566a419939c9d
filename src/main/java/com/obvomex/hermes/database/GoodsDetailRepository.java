/*
 * Gives callers DAO access without a context argument by fetching the shared database through the
 * application context on each call.
 */
package com.obvomex.hermes.database;

import cn.buding.common.AppContext;

import java.util.List;

public class GoodsDetailRepository {

    private GoodsDetailDao getGoodsDetailDao() {
        return GoodsDetailDatabase.GoodsDetailDatabaseHolder.getInstance(AppContext.getAppContext()).getGoodsDetailDao();
    }

    public GoodsDetail searchGoodsDetail(String goodsCode) {
        return getGoodsDetailDao().searchGoodsDetail(goodsCode);
    }

    public void deleteGoodsDetail(GoodsDetail goodsDetail) {

    }

    public List<GoodsDetail> getAllGoodsDetail() {
        return getGoodsDetailDao().getGoodsDetails();
    }

    public void deleteAllGoodsDetail() {
        // Reads every row, then deletes those rows by id in a separate transaction; rows added
        // between the two steps stay.
        getGoodsDetailDao().deleteGoodsDetail(getAllGoodsDetail());
    }
}
