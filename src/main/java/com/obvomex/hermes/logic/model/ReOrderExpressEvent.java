/*
 * Wraps a single int type value in an event object.
 */
package com.obvomex.hermes.logic.model;

public class ReOrderExpressEvent {
    public int mType;

    public ReOrderExpressEvent(int mType) {
        this.mType = mType;
    }
}
