/*
 * Wraps one public int position, set by its only constructor.
 */
package com.obvomex.hermes.home.event;

public class HotTwoLuxuryEvent {
    public int position;

    public HotTwoLuxuryEvent(int position){
        this.position = position;
    }
}
