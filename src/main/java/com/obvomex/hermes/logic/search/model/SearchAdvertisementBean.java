/*
 * One search-page ad entry: an image, the url it leads to and a UVEvent, all read-only through
 * getters.
 */
package com.obvomex.hermes.logic.search.model;

import com.obvomex.hermes.utils.statistics.UVEvent;
import java.io.Serializable;

public class SearchAdvertisementBean implements Serializable {
    private String image_url;
    private String url;
    private UVEvent uv_event;

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public UVEvent getUv_event() {
        return uv_event;
    }
}
