/*
 * Home banner record: its id, titles, image and video links, target url, an int media type for
 * that url, a business type code and share data.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.base.bean.ShareInfo;
import java.io.Serializable;

public class HomeBannerBean implements Serializable {
    private int banner_id;
    private String title;
    private String subtitle;
    private String image_url;
    private String video_url;
    /**
     * An int code, not resolved to a type here.
     */
    private int url_media_type;
    private String url;
    private int business_type;
    /**
     * ShareInfo also says whether the banner's page may be shared.
     */
    private ShareInfo share_info;

    public int getBanner_id() {
        return banner_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getUrl_media_type() {
        return url_media_type;
    }

    public String getUrl() {
        return url;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }
}
