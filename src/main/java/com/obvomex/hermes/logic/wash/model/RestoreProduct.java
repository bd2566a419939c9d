/*
 * Describes a restore product by id with the same presentation fields ComboBean carries
 * (introduction, process image URL, duration summary and case image URLs) but without the promise
 * and service list. It holds no logic, and ServiceDetail refers to one through its restore_product
 * field.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;
import java.util.List;

public class RestoreProduct implements Serializable {
    /**
     * An int, so an unset product reads 0 rather than null.
     */
    private int product_id;
    private String service_introduction;
    private String process_image_url;
    private String service_duration_summary;
    private List<String> case_image_urls;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getService_introduction() {
        return service_introduction;
    }

    public void setService_introduction(String service_introduction) {
        this.service_introduction = service_introduction;
    }

    public String getProcess_image_url() {
        return process_image_url;
    }

    public void setProcess_image_url(String process_image_url) {
        this.process_image_url = process_image_url;
    }

    public String getService_duration_summary() {
        return service_duration_summary;
    }

    public void setService_duration_summary(String service_duration_summary) {
        this.service_duration_summary = service_duration_summary;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getCase_image_urls() {
        return case_image_urls;
    }

    public void setCase_image_urls(List<String> case_image_urls) {
        this.case_image_urls = case_image_urls;
    }
}
