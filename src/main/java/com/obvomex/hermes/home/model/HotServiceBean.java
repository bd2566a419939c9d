/*
 * Serializable holder for one hot service entry: an id, image, business type, title, link, share
 * info, prompt text and tip, exposed through plain getters and setters.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.base.bean.ShareInfo;

import java.io.Serializable;

public class HotServiceBean implements Serializable {
    /**
     * An unset id stays 0, the Java default for int fields.
     */
    private int hot_service_id;

    private String image_url;

    /**
     * Plain int with no link to an enum here; callers must know the accepted codes themselves, and
     * 0 is what an unset field reads as.
     */
    private int business_type;

    private String title;

    private String url;

    /**
     * Holds the ShareInfo reference as given; null unless a setter or deserializer fills it.
     */
    private ShareInfo share_info;//	(ShareInfo, optional): 分享信息 ,

    private String prompt_content;//(string, optional): 提示内容 ,

    private String tip;

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public String getPrompt_content() {
        return prompt_content;
    }

    public void setPrompt_content(String prompt_content) {
        this.prompt_content = prompt_content;
    }

    public int getHot_service_id() {
        return hot_service_id;
    }

    public void setHot_service_id(int hot_service_id) {
        this.hot_service_id = hot_service_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
