/*
 * Two enum constants, each tagged with an int code set through the private constructor: 0 and 1.
 */
package com.obvomex.hermes.logic.evaluate.model;

public enum  AutoEvalute {
    WORK_VALUTION(0), AUTO_VALUATION(1);

    private AutoEvalute(int value) {
        this.value = value;
    }

    public int value;
}
