/*
 * Holds a titled list of MostSearchedBean entries for display as one block; it is read-only
 * through getters.
 */
package com.obvomex.hermes.logic.search.model;

import java.io.Serializable;
import java.util.List;

public class MostSearchListBean implements Serializable {
    private String title;
    private List<MostSearchedBean> most_searched_list;

    public String getTitle() {
        return title;
    }

    public List<MostSearchedBean> getMost_searched_list() {
        return most_searched_list;
    }
}
