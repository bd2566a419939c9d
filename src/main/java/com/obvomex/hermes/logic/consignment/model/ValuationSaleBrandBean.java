/*
 * Serializable holder for two lists of ValuationSaleBrand entries, each with a plain getter and
 * setter that do no copying or checks.
 */
package com.obvomex.hermes.logic.consignment.model;

import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;

import java.io.Serializable;
import java.util.List;

public class ValuationSaleBrandBean implements Serializable {
    private List<ValuationSaleBrand> brands;
    /**
     * Kept apart from brands; nothing here relates the two lists or removes entries found in both.
     */
    private List<ValuationSaleBrand> hot_brands;

    public List<ValuationSaleBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<ValuationSaleBrand> brands) {
        this.brands = brands;
    }

    public List<ValuationSaleBrand> getHot_brands() {
        return hot_brands;
    }

    public void setHot_brands(List<ValuationSaleBrand> hot_brands) {
        this.hot_brands = hot_brands;
    }
}
