/*
 * Serializable item pairing an image url and a HomeGoodsInfoBean with an int position.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import java.io.Serializable;

public class HotPartyItemBean implements Serializable {
    private String image_url;
    private int position;
    private HomeGoodsInfoBean goods_info;

    public String getImage_url() {
        return image_url;
    }

    public int getPosition() {
        return position;
    }

    /**
     * position is the only writable field, so a caller can renumber items while the image and
     * goods stay fixed.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public HomeGoodsInfoBean getGoods_info() {
        return goods_info;
    }
}
