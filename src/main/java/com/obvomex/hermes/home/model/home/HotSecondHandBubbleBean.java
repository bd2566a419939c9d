/*
 * Serializable, read-only bubble record: an int id, a summary line, an image, a jump url and the
 * HomeGoodsInfoBean goods it lists.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import java.io.Serializable;
import java.util.List;

public class HotSecondHandBubbleBean implements Serializable {
    private int bubble_id;
    private String summary;
    private String image_url;
    private String jump_url;
    /**
     * Null until filled; getGoods_list hands back this same list, so changes a caller makes to it
     * stay in the bean.
     */
    private List<HomeGoodsInfoBean> goods_list;

    public int getBubble_id() {
        return bubble_id;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public List<HomeGoodsInfoBean> getGoods_list() {
        return goods_list;
    }
}
