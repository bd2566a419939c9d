/*
 * Serializable data holder for one welfare entry: a title and subtitle, an image URL and a link
 * URL, an integer id, a business type and attached share info. Each field has a plain getter and
 * setter with no checks.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.base.bean.ShareInfo;

import java.io.Serializable;

public class ExclusiveWelfareBean implements Serializable {

    private String title;
    private String subtitle;
    private String image_url;
    private String url;
    /**
     * Ints default to 0 when never set, so 0 here cannot be told apart from an unset id.
     */
    private int exclusive_welfare_id;
    private int business_type;
    /**
     * The setter stores whatever ShareInfo object it is given, including null.
     */
    private ShareInfo share_info;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getExclusive_welfare_id() {
        return exclusive_welfare_id;
    }

    public void setExclusive_welfare_id(int exclusive_welfare_id) {
        this.exclusive_welfare_id = exclusive_welfare_id;
    }

}
