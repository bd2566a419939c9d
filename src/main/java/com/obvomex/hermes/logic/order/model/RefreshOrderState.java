/*
 * Holds no fields or methods beyond an empty public constructor.
 */
package com.obvomex.hermes.logic.order.model;

public class RefreshOrderState {

    public RefreshOrderState() {
    }
}
