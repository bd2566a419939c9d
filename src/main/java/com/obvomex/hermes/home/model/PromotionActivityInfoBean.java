/*
 * Groups an item's booking, bargain and seckill promotion details as three nullable beans behind
 * plain accessors.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class PromotionActivityInfoBean implements Serializable {

    /**
     * Nothing here requires exactly one of the three to be set; each may be null, so readers must
     * null-check before use.
     */
    private BookInfoBean book_info; //预约

    private ActivityBargainInfoLiteBean bargain_info; //砍价

    private ActivitySeckillInfoLiteBean seckill_info; //秒杀

    public BookInfoBean getBook_info() {
        return book_info;
    }

    public void setBook_info(BookInfoBean book_info) {
        this.book_info = book_info;
    }

    public ActivityBargainInfoLiteBean getBargain_info() {
        return bargain_info;
    }

    public void setBargain_info(ActivityBargainInfoLiteBean bargain_info) {
        this.bargain_info = bargain_info;
    }

    public ActivitySeckillInfoLiteBean getSeckill_info() {
        return seckill_info;
    }

    public void setSeckill_info(ActivitySeckillInfoLiteBean seckill_info) {
        this.seckill_info = seckill_info;
    }

}
