/*
 * Event kinds, each paired with a fixed int value.
 */
package com.obvomex.hermes.logic.activity.bean;

public enum EventType {
    DAILY_FIRST(1),
    DAILY_INTERVAL(2),
    INTERVAL(3);
    public int value;

    EventType(int value) {
        this.value = value;
    }
}
