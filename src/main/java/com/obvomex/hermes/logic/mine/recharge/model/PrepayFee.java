/*
 * Models the list of recharge tiers. Each nested bean holds a tier id, the credited prepay_amount
 * and the paid pay_amount.
 */
package com.obvomex.hermes.logic.mine.recharge.model;

import java.io.Serializable;
import java.util.List;

/**
 * 充值面额
 */
public class PrepayFee implements Serializable {

    /**
     * Tiers in the order they were set, and null until setPrepay_fees is called.
     */
    private List<PrepayFeesBean> prepay_fees;

    public List<PrepayFeesBean> getPrepay_fees() {
        return prepay_fees;
    }

    public void setPrepay_fees(List<PrepayFeesBean> prepay_fees) {
        this.prepay_fees = prepay_fees;
    }

    public static class PrepayFeesBean {

        private int prepay_fee_id;
        /**
         * Credited amount. RechargeNumberAdapter shows its excess over pay_amount as the bonus,
         * for example 120 credited for 100 paid gives 20.
         */
        private int prepay_amount;
        private int pay_amount;

        public int getPrepay_fee_id() {
            return prepay_fee_id;
        }

        public void setPrepay_fee_id(int prepay_fee_id) {
            this.prepay_fee_id = prepay_fee_id;
        }

        public int getPrepay_amount() {
            return prepay_amount;
        }

        public void setPrepay_amount(int prepay_amount) {
            this.prepay_amount = prepay_amount;
        }

        public int getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(int pay_amount) {
            this.pay_amount = pay_amount;
        }
    }
}
