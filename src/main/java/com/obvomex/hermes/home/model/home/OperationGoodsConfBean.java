/*
 * Serializable, read-only section combining a title, a subtitle, one image with its jump url, and
 * a list of HomeGoodsInfoBean goods.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import java.io.Serializable;
import java.util.List;

public class OperationGoodsConfBean implements Serializable {
    private String main_title;
    private String subtitle;
    private String image_url;
    private String jump_url;
    /**
     * Null until filled; the getter returns the held list itself rather than a copy, so edits
     * through it change this bean.
     */
    private List<HomeGoodsInfoBean> goods_list;

    public String getMain_title() {
        return main_title;
    }

    public String getSubtitle() {
        return subtitle;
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
