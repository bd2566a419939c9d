/*
 * Serializable valuation style: an int id, a name, an image, a summary, two input flags and a list
 * of ValuationImagePart parts; it carries the same kind of part list and flags as ValuationModel
 * but keys by an int style_id.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ValuationSaleStyle implements Serializable {
    private int style_id;
    private String name;
    private String image_url;
    private String summary;
    /**
     * need_purchase_year has only a getter, while need_dial_diameter also has a setter, so only
     * the dial flag can be changed after the bean is filled.
     */
    private boolean need_purchase_year;
    private boolean need_dial_diameter;
    private ArrayList<ValuationImagePart> parts;

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isNeed_purchase_year() {
        return need_purchase_year;
    }

    public boolean isNeed_dial_diameter() {
        return need_dial_diameter;
    }

    public void setNeed_dial_diameter(boolean need_dial_diameter) {
        this.need_dial_diameter = need_dial_diameter;
    }

    public ArrayList<ValuationImagePart> getParts() {
        return parts;
    }

    /**
     * Stores the given list itself, not a copy, so later edits by the caller show here.
     */
    public void setParts(ArrayList<ValuationImagePart> parts) {
        this.parts = parts;
    }
}
