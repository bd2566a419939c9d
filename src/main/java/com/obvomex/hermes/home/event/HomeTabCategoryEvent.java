/*
 * Wraps one public int position, set by its only constructor.
 */
package com.obvomex.hermes.home.event;

public class HomeTabCategoryEvent {

    public int position;

    public HomeTabCategoryEvent(int position) {
        this.position = position;
    }
}
