/*
 * Wraps a single PreBill reference. Serializing this object succeeds only if the stored PreBill is
 * null or is itself serializable.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.logic.mine.recharge.model.PreBill;

import java.io.Serializable;

public class PreBillInfo implements Serializable {
    public PreBill getPrebill_info() {
        return prebill_info;
    }

    public void setPrebill_info(PreBill prebill_info) {
        this.prebill_info = prebill_info;
    }

    private PreBill prebill_info;

}
