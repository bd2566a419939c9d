/*
 * Maps valuation states to ints: NEW 1, FINISHED 2, FAILED 3.
 */
package com.obvomex.hermes.home.model;

public enum ValuationStatus {
    NEW(1),FINISHED(2),FAILED(3);

    int value;

    ValuationStatus(int value) {
        this.value = value;
    }

    public int value(){
        return value;
    }
}
