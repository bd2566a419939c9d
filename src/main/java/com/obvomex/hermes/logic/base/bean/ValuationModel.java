/*
 * Serializable, read-only description of one valuation model: a String id, a name, an image, the
 * list of ValuationImagePart photo parts, and two flags for extra inputs.
 */
package com.obvomex.hermes.logic.base.bean;

import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A model (style) of a brand that can be valued automatically, with the photo parts it needs.
 */
public class ValuationModel implements Serializable {
    private String model_id;
    private String name;
    private String image_url;
    /**
     * Each part carries its own min_count and max_count; the list is null until filled and
     * returned as held.
     */
    private ArrayList<ValuationImagePart> image_parts;
    /**
     * Both flags default to false when unset.
     */
    private boolean need_dial_diameter;
    private boolean need_purchase_year;

    public String getModel_id() {
        return model_id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public ArrayList<ValuationImagePart> getImage_parts() {
        return image_parts;
    }

    public boolean isNeed_dial_diameter() {
        return need_dial_diameter;
    }

    public boolean isNeed_purchase_year() {
        return need_purchase_year;
    }
}
