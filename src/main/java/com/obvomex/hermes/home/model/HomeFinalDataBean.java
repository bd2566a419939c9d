/*
 * Wraps one home-feed item of any type T with its section type, titles, sort values and a cache
 * flag. Everything is set once in the constructor.
 */
package com.obvomex.hermes.home.model;

public class HomeFinalDataBean<T> {
    private T object;
    private int type;
    private String main_title;
    private String subtitle;
    private int sort;
    private int next_sort;
    private boolean cache;

    public HomeFinalDataBean(T object, int type, String main_title, String subtitle, int sort, int next_sort, boolean cache) {
        this.object = object;
        this.type = type;
        this.main_title = main_title;
        this.subtitle = subtitle;
        this.sort = sort;
        this.next_sort = next_sort;
        this.cache = cache;
    }

    public T getObject() {
        return object;
    }

    public int getType() {
        return type;
    }

    /**
     * True when the item was built from cached data.
     */
    public boolean isCache() {
        return cache;
    }
}
