package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

public class InSurePrice implements Serializable {
    /**
     * Defaults to 0 when never set, the same as a real zero fee.
     */
    int fee;

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }
}
