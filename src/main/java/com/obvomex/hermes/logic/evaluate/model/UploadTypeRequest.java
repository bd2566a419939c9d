/*
 * Carries three ints: a primary category id, a style id and auto_valuation. The fields are
 * package-private, so classes in this package can read or write them directly as well as through
 * the accessors.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;

public class UploadTypeRequest implements Serializable {
    int  primary_category_id;

    public int getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(int primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getAuto_valuation() {
        return auto_valuation;
    }

    public void setAuto_valuation(int auto_valuation) {
        this.auto_valuation = auto_valuation;
    }

    int style_id;
    int auto_valuation;
}
