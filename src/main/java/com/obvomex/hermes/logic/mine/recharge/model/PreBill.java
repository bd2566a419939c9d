/*
 * Read-only prebill model: a String id and an int total fee, with getters only.
 */
package com.obvomex.hermes.logic.mine.recharge.model;

import java.io.Serializable;

public class PreBill implements Serializable {
    private String prebill_id;
    private int total_fee;

    public String getPrebill_id() {
        return prebill_id;
    }

    public int getTotal_fee() {
        return total_fee;
    }
}
