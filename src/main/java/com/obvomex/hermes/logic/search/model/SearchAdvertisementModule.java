/*
 * Groups SearchAdvertisementBean entries under one title for the search page, read-only through
 * getters.
 */
package com.obvomex.hermes.logic.search.model;

import java.io.Serializable;
import java.util.List;

public class SearchAdvertisementModule implements Serializable {
    private String title;
    /**
     * May be null or empty; callers iterating it should check both.
     */
    private List<SearchAdvertisementBean> search_page_module_items;

    public String getTitle() {
        return title;
    }

    public List<SearchAdvertisementBean> getSearch_page_module_items() {
        return search_page_module_items;
    }
}
