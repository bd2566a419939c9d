/*
 * Holds one list of ValuationSaleBrand entries. The getter returns the same reference the setter
 * stored, so a change made through either side is seen by both.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;

import java.util.List;

public class AutoValuationModel {
    private List<ValuationSaleBrand> auto_valuation_brands;

    public List<ValuationSaleBrand> getAuto_valuation_brands() {
        return auto_valuation_brands;
    }

    public void setAuto_valuation_brands(List<ValuationSaleBrand> auto_valuation_brands) {
        this.auto_valuation_brands = auto_valuation_brands;
    }
}
