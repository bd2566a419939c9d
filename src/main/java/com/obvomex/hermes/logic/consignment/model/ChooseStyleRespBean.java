/*
 * Serializable holder for a list of sale styles. The setter requires an ArrayList, the getter
 * returns it typed as List, and it is null until set.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseStyleRespBean implements Serializable {

    ArrayList<ValuationSaleStyle> valuation_sale_styles;

    public List<ValuationSaleStyle> getValuation_sale_styles() {
        return valuation_sale_styles;
    }

    public void setValuation_sale_styles(ArrayList<ValuationSaleStyle> valuation_sale_styles) {
        this.valuation_sale_styles = valuation_sale_styles;
    }
}
