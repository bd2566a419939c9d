/*
 * Serializable holder for up to three promotion details of one item: booking info, bargain info
 * and seckill info. Each is a separate bean that stays null unless it is set. The accessors only
 * read and write the references.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.ActivityBargainInfoLiteBean;
import com.obvomex.hermes.home.model.ActivitySeckillInfoLiteBean;
import com.obvomex.hermes.home.model.BookInfoBean;

import java.io.Serializable;

/**
 * 权益
 */

public class PromotionActivityInfo implements Serializable {
    /**
     * The three fields are independent; nothing here stops more than one from being set at the
     * same time.
     */
    private BookInfoBean book_info;
    private ActivityBargainInfoLiteBean bargain_info;
    private ActivitySeckillInfoLiteBean seckill_info;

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
