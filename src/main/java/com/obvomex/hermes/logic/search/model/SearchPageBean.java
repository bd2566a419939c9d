/*
 * Serializable holder for the search page's two parts: a most-searched list and an advertisement
 * module, each with a plain getter and setter. Unlike GoodsSearchBean, neither getter supplies a
 * default, so both return null until set.
 */
package com.obvomex.hermes.logic.search.model;

import java.io.Serializable;

public class SearchPageBean  implements Serializable{
    private MostSearchListBean most_searched_list;

    private SearchAdvertisementModule search_advertisement;


    public MostSearchListBean getMost_searched_list() {
        return most_searched_list;
    }

    public void setMost_searched_list(MostSearchListBean most_searched_list) {
        this.most_searched_list = most_searched_list;
    }

    public SearchAdvertisementModule getSearch_advertisement() {
        return search_advertisement;
    }

    public void setSearch_advertisement(SearchAdvertisementModule search_advertisement) {
        this.search_advertisement = search_advertisement;
    }
}
