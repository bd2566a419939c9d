/*
 * Carries a combo package's descriptive content: introduction text, a process image URL, a
 * duration summary, a promise text, example image URLs and the list of ServiceDetail entries the
 * combo bundles. It is a plain holder with no logic, and every getter returns the stored
 * reference. ServiceDetail in turn holds a ComboBean, so a combo and its services can nest inside
 * each other.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;
import java.util.List;

public class ComboBean implements Serializable {
    private String service_introduction;
    private String process_image_url;
    private String service_duration_summary;
    private String service_promise;
    /**
     * Each entry is a full ServiceDetail, so everything set on those entries travels with the
     * combo when it is serialized.
     */
    private List<ServiceDetail> restore_services;
    private List<String> case_image_urls;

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

    public String getService_promise() {
        return service_promise;
    }

    public void setService_promise(String service_promise) {
        this.service_promise = service_promise;
    }

    public List<ServiceDetail> getRestore_services() {
        return restore_services;
    }

    public void setRestore_services(List<ServiceDetail> restore_services) {
        this.restore_services = restore_services;
    }

    public List<String> getCase_image_urls() {
        return case_image_urls;
    }

    public void setCase_image_urls(List<String> case_image_urls) {
        this.case_image_urls = case_image_urls;
    }
}
