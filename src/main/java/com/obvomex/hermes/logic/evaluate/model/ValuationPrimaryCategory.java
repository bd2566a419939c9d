/*
 * Describes one element of ValuationSaleInfo's primary_categories list: a String id and name, an
 * auto_valuation flag, several image URLs, a landing URL, an int style_list_layout and a select
 * flag. Accessors only store and return values, with no validation.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;

public class ValuationPrimaryCategory implements Serializable {

    /**
     * The id is a String here, while UploadTypeRequest and SubmitEvaluateRequestInfoBean use an
     * int primary_category_id. Passing it on needs a conversion such as Integer.parseInt, which
     * throws NumberFormatException on non-numeric text.
     */
    private String primary_category_id;
    private String name;
    /**
     * auto_valuation is a boolean here but an int in UploadTypeRequest, and AutoEvalute's codes 0
     * and 1 are ints too. No conversion between them exists in this class.
     */
    private boolean auto_valuation;
    private String image_url;
    /**
     * Reads as 0 until set.
     */
    private int style_list_layout;

    public String getMain_image_url() {
        return main_image_url;
    }

    public void setMain_image_url(String main_image_url) {
        this.main_image_url = main_image_url;
    }

    private String main_image_url;

    public String getUpper_image() {
        return upper_image;
    }

    public void setUpper_image(String upper_image) {
        this.upper_image = upper_image;
    }

    public String getLower_image() {
        return lower_image;
    }

    public void setLower_image(String lower_image) {
        this.lower_image = lower_image;
    }

    private String upper_image;
    private String lower_image;

    public String getLanding_url() {
        return landing_url;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }

    private String landing_url;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Defaults to false. The instance is shared by reference through list getters, so setting it
     * is seen by every holder of that reference.
     */
    private boolean select;

    public String getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(String primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAuto_valuation() {
        return auto_valuation;
    }

    public void setAuto_valuation(boolean auto_valuation) {
        this.auto_valuation = auto_valuation;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getStyle_list_layout() {
        return style_list_layout;
    }

    public void setStyle_list_layout(int style_list_layout) {
        this.style_list_layout = style_list_layout;
    }

}
