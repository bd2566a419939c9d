/*
 * Serializable, read-only description of one photo part: an int id, a name, a summary, a sample
 * image url and a pair of counts.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

public class ValuationImagePart implements Serializable {
    private int part_id;
    private String name;
    private String summary;
    private String sample_image_url;
    /**
     * The class only stores the two counts; it does not check that min_count is at most max_count.
     */
    private int min_count;
    private int max_count;

    public int getPart_id() {
        return part_id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getSample_image_url() {
        return sample_image_url;
    }

    public int getMin_count() {
        return min_count;
    }

    public int getMax_count() {
        return max_count;
    }
}
