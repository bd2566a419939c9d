/*
 * Serializable, mutable photo part for an order: id, name, summary, sample image, a min and max
 * count, the uploaded image urls and a list of UpLoadImageBean entries.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import java.io.Serializable;
import java.util.ArrayList;

public class UpLoadOrderImageBean implements Serializable {
    private int part_id;
    private String part_name;
    private String summary;
    private String sample_image;
    /**
     * Both counts default to zero and are stored as given, with no check that min_count is at most
     * max_count.
     */
    private int min_count;
    private int max_count;
    /**
     * Starts null, unlike upLoadImageBeans, so readers must handle a null list until setImage_urls
     * is called.
     */
    private ArrayList<String> image_urls;
    /**
     * Starts as an empty list, so getUpLoadImageBeans is non-null unless setUpLoadImageBeans is
     * passed null; the setter keeps the caller's list itself.
     */
    private ArrayList<UpLoadImageBean> upLoadImageBeans = new ArrayList<>();

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSample_image() {
        return sample_image;
    }

    public void setSample_image(String sample_image) {
        this.sample_image = sample_image;
    }

    public int getMin_count() {
        return min_count;
    }

    public void setMin_count(int min_count) {
        this.min_count = min_count;
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public ArrayList<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(ArrayList<String> image_urls) {
        this.image_urls = image_urls;
    }

    public ArrayList<UpLoadImageBean> getUpLoadImageBeans() {
        return upLoadImageBeans;
    }

    public void setUpLoadImageBeans(ArrayList<UpLoadImageBean> upLoadImageBeans) {
        this.upLoadImageBeans = upLoadImageBeans;
    }
}
