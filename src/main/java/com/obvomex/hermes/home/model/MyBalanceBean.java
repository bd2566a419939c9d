/*
 * Serializable holder for two int balance amounts, recharge and activity, each 0 until set.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class MyBalanceBean implements Serializable {
    /**
     * Kept as int, so any fractional amount must already be scaled by the source.
     */
    private int recharge_amount;

    private int activity_amount;


    public int getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(int recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public int getActivity_amount() {
        return activity_amount;
    }

    public void setActivity_amount(int activity_amount) {
        this.activity_amount = activity_amount;
    }
}
