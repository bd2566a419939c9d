/*
 * Read-only banner record; besides the image and its target url it carries a ShareInfo, which is
 * null until filled and returned as held.
 */
package com.obvomex.hermes.logic.base.bean;

import com.obvomex.hermes.base.bean.ShareInfo;

import java.io.Serializable;

/**
 * A banner image with the url it opens.
 */
public class SimpleBanner implements Serializable {
    private String image_url;
    private String url;
    private ShareInfo share_info;

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }
}
