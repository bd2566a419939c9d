/*
 * Serializable, mutable record of one photo part for a valuation order: its int id, its name and
 * the list of image urls.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ValuationOrderImage implements Serializable {
    private int part_id;
    private String part_name;
    /**
     * Null until setImage_urls is called; the setter keeps the caller's list itself, so later
     * edits to it show here.
     */
    private ArrayList<String> image_urls;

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

    public ArrayList<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(ArrayList<String> image_urls) {
        this.image_urls = image_urls;
    }
}
