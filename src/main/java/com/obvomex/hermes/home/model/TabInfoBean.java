/*
 * Describes one tab: label, normal and selected icons, target url, tip and float image links, tab
 * id, display order, update time and whether its page is scrolled to the top. The constructor
 * fills only name, the two icon urls and tab. The rest keep Java defaults (null, 0, false) until
 * their setters run.
 */
package com.obvomex.hermes.home.model;

/**
 * 存放每个tab的信息
 */
public class TabInfoBean {
    private String name;
    private String icon_url;
    private String selected_icon_url;
    private String url;

    private String tip_url;
    private String float_image_url;
    private int tab;
    /**
     * Starts false, so a newly built tab reads as not scrolled to the top until setScrollTop(true)
     * is called.
     */
    private boolean isScrollTop; //判断每个页面是否滚动到了顶部
    /**
     * Defaults to 0, so tabs whose order was never set all share position 0.
     */
    private int display_order; //tab显示的位置
    /**
     * An int, so any time value stored here is limited to the int range.
     */
    private int tab_update_time; //tab更新时间
    public boolean isScrollTop() {
        return isScrollTop;
    }

    public void setScrollTop(boolean scrollTop) {
        isScrollTop = scrollTop;
    }

    public TabInfoBean(String name, String icon_url, String selected_icon_url, int tab) {
        this.name = name;
        this.icon_url = icon_url;
        this.selected_icon_url = selected_icon_url;
        this.tab = tab;
    }

    public String getFloat_image_url() {
        return float_image_url;
    }

    public void setFloat_image_url(String float_image_url) {
        this.float_image_url = float_image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getSelected_icon_url() {
        return selected_icon_url;
    }

    public void setSelected_icon_url(String selected_icon_url) {
        this.selected_icon_url = selected_icon_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getTip_url() {
        return tip_url;
    }

    public void setTip_url(String tip_url) {
        this.tip_url = tip_url;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public int getTab_update_time() {
        return tab_update_time;
    }

    public void setTab_update_time(int tab_update_time) {
        this.tab_update_time = tab_update_time;
    }
}
