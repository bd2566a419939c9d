/*
 * Holds two brand lists of the same LuxuryBrandsBean type, one for luxury brands and one for hot
 * brands; each is set separately, stays null until set, and nothing stops a brand from appearing
 * in both.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;
import java.util.List;

public class WashBrandBean implements Serializable {
    private List<LuxuryBrandsBean> luxury_brands;
    private List<LuxuryBrandsBean> hot_brands;

    public List<LuxuryBrandsBean> getLuxury_brands() {
        return luxury_brands;
    }

    public void setLuxury_brands(List<LuxuryBrandsBean> luxury_brands) {
        this.luxury_brands = luxury_brands;
    }

    public List<LuxuryBrandsBean> getHot_brands() {
        return hot_brands;
    }

    public void setHot_brands(List<LuxuryBrandsBean> hot_brands) {
        this.hot_brands = hot_brands;
    }


}
