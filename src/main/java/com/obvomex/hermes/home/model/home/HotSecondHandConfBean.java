/*
 * Serializable, read-only titled section that holds its bubbles as HotSecondHandBubbleBean entries
 * plus an int goods_show_type.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;
import java.util.List;

public class HotSecondHandConfBean implements Serializable {
    private String main_title;
    private String subtitle;
    /**
     * An int code with no check in this class; it stays zero when unset.
     */
    private int goods_show_type;
    private List<HotSecondHandBubbleBean> bubble_confs;

    public String getMain_title() {
        return main_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getGoods_show_type() {
        return goods_show_type;
    }

    public List<HotSecondHandBubbleBean> getBubble_confs() {
        return bubble_confs;
    }
}
