/*
 * One most-searched entry: a display name, a keyword, a tag image, an int jump type, a url and a
 * UVEvent, all read-only.
 */
package com.obvomex.hermes.logic.search.model;

import com.obvomex.hermes.utils.statistics.UVEvent;
import java.io.Serializable;

public class MostSearchedBean implements Serializable {
    private String name;
    private String keyword;
    private String tag_image_url;
    /**
     * Stored only; which values exist and what each does is decided by the code that reads it.
     */
    private int hot_search_jump_type;
    private String url;
    private UVEvent uv_event;

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getTag_image_url() {
        return tag_image_url;
    }

    public int getHot_search_jump_type() {
        return hot_search_jump_type;
    }

    public String getUrl() {
        return url;
    }

    public UVEvent getUv_event() {
        return uv_event;
    }
}
