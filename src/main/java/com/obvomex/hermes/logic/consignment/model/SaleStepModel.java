/*
 * Serializable holder of three strings for one step of a flow display: an image URL, a link URL
 * and a title. Each is null until set and is not checked.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

/**
 * 寄卖页面流程图信息
 */
public class SaleStepModel implements Serializable {
    private String step_image_url;
    private String step_url;
    private String title;

    public String getStep_image_url() {
        return step_image_url;
    }

    public void setStep_image_url(String step_image_url) {
        this.step_image_url = step_image_url;
    }

    public String getStep_url() {
        return step_url;
    }

    public void setStep_url(String step_url) {
        this.step_url = step_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
