/*
 * Serializable form state passed through a recycle or sale flow: chosen category, brand and style,
 * an image URL, a remark, expected-price settings and order ids used when editing. Every member is
 * a plain accessor. isNeedExamine and canModifyCategory start true, and every other field starts
 * at its Java default.
 */
package com.obvomex.hermes.logic.consignment.model;

import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;

import java.io.Serializable;

public class RecycleSaleModel implements Serializable {

    /**
     * Java serialization of this model succeeds only if the category, brand and style objects held
     * here are themselves serializable.
     */
    private ValuationPrimaryCategory valuationPrimaryCategory;
    private ValuationSaleBrand valuationSaleBrand;
    private ValuationSaleStyle valuationSaleStyle;
    private String imageURL;
    private String remark;
    /**
     * Defaults to false and is not linked to expectedPrice. Setting one leaves the other
     * unchanged.
     */
    private boolean needExpectedPrice;
    /**
     * Reads 0 until set, including when needExpectedPrice is false.
     */
    private int expectedPrice;
    //是否需要审核
    private boolean isNeedExamine = true;

    /**
     * Starts true, so category changes are allowed unless a caller turns this off.
     */
    private boolean canModifyCategory = true;
    //平转回的订单id
    private String restoreOrderId;
    //编辑寄卖单的id
    private String saleOrderId;
    //编辑回收单的id
    private String valuationOrderId;

    public boolean isCanModifyCategory() {
        return canModifyCategory;
    }

    public void setCanModifyCategory(boolean canModifyCategory) {
        this.canModifyCategory = canModifyCategory;
    }

    public ValuationPrimaryCategory getValuationPrimaryCategory() {
        return valuationPrimaryCategory;
    }

    public void setValuationPrimaryCategory(ValuationPrimaryCategory valuationPrimaryCategory) {
        this.valuationPrimaryCategory = valuationPrimaryCategory;
    }

    public ValuationSaleBrand getValuationSaleBrand() {
        return valuationSaleBrand;
    }

    public void setValuationSaleBrand(ValuationSaleBrand valuationSaleBrand) {
        this.valuationSaleBrand = valuationSaleBrand;
    }

    public ValuationSaleStyle getValuationSaleStyle() {
        return valuationSaleStyle;
    }

    public void setValuationSaleStyle(ValuationSaleStyle valuationSaleStyle) {
        this.valuationSaleStyle = valuationSaleStyle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isNeedExpectedPrice() {
        return needExpectedPrice;
    }

    public void setNeedExpectedPrice(boolean needExpectedPrice) {
        this.needExpectedPrice = needExpectedPrice;
    }

    public int getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(int expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public boolean isNeedExamine() {
        return isNeedExamine;
    }

    /**
     * Named without the "is" prefix, but it writes the isNeedExamine field.
     */
    public void setNeedExamine(boolean needExamine) {
        isNeedExamine = needExamine;
    }

    public String getRestoreOrderId() {
        return restoreOrderId;
    }

    public void setRestoreOrderId(String restoreOrderId) {
        this.restoreOrderId = restoreOrderId;
    }

    public String getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(String saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public String getValuationOrderId() {
        return valuationOrderId;
    }

    public void setValuationOrderId(String valuationOrderId) {
        this.valuationOrderId = valuationOrderId;
    }
}
