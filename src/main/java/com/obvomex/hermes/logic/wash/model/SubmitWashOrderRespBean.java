/*
 * Holds the result of submitting wash orders as one batch: the prebill id, the original and final
 * totals, an estimated day count and the ids of the created orders. It only stores values, and
 * total_fee is not computed from origin_total_fee.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitWashOrderRespBean implements Serializable {

    private String prebill_id;// 批量创建订单的预帐单ID
    private int origin_total_fee;// 订单原始总价
    private int total_fee;// 订单总价
    private int estimated_days;// 预计维修时间
    /**
     * The setter requires an ArrayList while getOrder_ids hands back that same object typed as
     * List, so callers get the stored list, not a copy.
     */
    private ArrayList<String> order_ids;

    public String getPrebill_id() {
        return prebill_id;
    }

    public void setPrebill_id(String prebill_id) {
        this.prebill_id = prebill_id;
    }

    public int getOrigin_total_fee() {
        return origin_total_fee;
    }

    public void setOrigin_total_fee(int origin_total_fee) {
        this.origin_total_fee = origin_total_fee;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getEstimate_days() {
        return estimated_days;
    }

    public void setEstimate_days(int estimated_days) {
        this.estimated_days = estimated_days;
    }

    public List<String> getOrder_ids() {
        return order_ids;
    }

    public void setOrder_ids(ArrayList<String> order_ids) {
        this.order_ids = order_ids;
    }
}
