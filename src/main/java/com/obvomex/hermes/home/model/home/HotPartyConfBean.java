/*
 * Serializable, read-only titled section whose goods_list holds HotPartyItemBean entries; the list
 * is null until filled and is returned by reference.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;
import java.util.List;

public class HotPartyConfBean implements Serializable {
    private String main_title;
    private String subtitle;
    private List<HotPartyItemBean> goods_list;

    public String getMain_title() {
        return main_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<HotPartyItemBean> getGoods_list() {
        return goods_list;
    }
}
