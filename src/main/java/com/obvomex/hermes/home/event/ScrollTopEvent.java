/*
 * Holds a home tab index and a scroll-top flag, both set by the constructor.
 */
package com.obvomex.hermes.home.event;

public class ScrollTopEvent {

    public int homeTabIndex;
    public boolean isScrollTop;

    public ScrollTopEvent(int homeTabIndex, boolean isScrollTop) {
        this.homeTabIndex = homeTabIndex;
        this.isScrollTop = isScrollTop;
    }
}
