/*
 * Aggregates display data: lists of banners, primary categories, questions and goods, share info,
 * several process and advantage image URLs and link URLs, and an int ui_version. It is a plain
 * holder: each getter returns the field as stored, and each setter overwrites it with no null
 * handling or copying. Several URLs come in parallel forms (business_process versus
 * business_recycle_process, and plain, new_ and _v2 variants), and nothing here chooses between
 * them. Unlike most classes in this package, it does not implement Serializable, so Java
 * serialization rejects it.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.logic.base.bean.SimpleBanner;
import com.obvomex.hermes.logic.consignment.model.SaleQuestion;
import com.obvomex.hermes.logic.consignment.model.SellWellGoodsResp;

import java.util.List;

public class ValuationSaleInfo {

    /**
     * Each URL field is an independent String. Setting one never updates another, and each reads
     * as null until its setter runs.
     */
    private String business_process_image_url;
    private String advantage_image_url;
    private String business_process_url;
    private String platform_advantages_image_url;
    private List<SimpleBanner> banners;
    /**
     * Stored by reference, so a caller changing an element's select flag changes the element seen
     * through this object too.
     */
    private List<ValuationPrimaryCategory> primary_categories;
    private String platform_advantages_jump_url;
    /**
     * share_info, goods_url, questions and goods read as null until set.
     */
    private ShareInfo share_info;
    private String goods_url;
    private List<SaleQuestion> questions;
    private List<SellWellGoodsResp> goods;
    private String business_recycle_process_url;
    private String business_recycle_process_image_url;
    private String new_platform_advantages_image_url;
    private String new_business_recycle_process_image_url;

    /**
     * ui_version defaults to 0 when never set, so a check against it cannot tell an explicit 0
     * from a missing value.
     */
    public int getUi_version() {
        return ui_version;
    }

    public void setUi_version(int ui_version) {
        this.ui_version = ui_version;
    }

    private int ui_version;
    /**
     * The _v2 URL is a separate field from new_business_process_image_url. Both can be set at
     * once, and neither falls back to the other.
     */
    public String getNew_business_process_image_url_v2() {
        return new_business_process_image_url_v2;
    }

    public void setNew_business_process_image_url_v2(String new_business_process_image_url_v2) {
        this.new_business_process_image_url_v2 = new_business_process_image_url_v2;
    }

    private String new_business_process_image_url_v2;

    public String getNew_business_process_image_url() {
        return new_business_process_image_url;
    }

    public void setNew_business_process_image_url(String new_business_process_image_url) {
        this.new_business_process_image_url = new_business_process_image_url;
    }

    private String new_business_process_image_url;

    public String getNew_business_recycle_process_image_url() {
        return new_business_recycle_process_image_url;
    }

    public void setNew_business_recycle_process_image_url(String new_business_recycle_process_image_url) {
        this.new_business_recycle_process_image_url = new_business_recycle_process_image_url;
    }

    public String getNew_platform_advantages_image_url() {
        return new_platform_advantages_image_url;
    }

    public void setNew_platform_advantages_image_url(String new_platform_advantages_image_url) {
        this.new_platform_advantages_image_url = new_platform_advantages_image_url;
    }

    public String getBusiness_recycle_process_url() {
        return business_recycle_process_url;
    }

    public void setBusiness_recycle_process_url(String business_recycle_process_url) {
        this.business_recycle_process_url = business_recycle_process_url;
    }

    public String getBusiness_recycle_process_image_url() {
        return business_recycle_process_image_url;
    }

    public void setBusiness_recycle_process_image_url(String business_recycle_process_image_url) {
        this.business_recycle_process_image_url = business_recycle_process_image_url;
    }


    /**
     * The jump URL shares a prefix with platform_advantages_image_url, but the class does not link
     * them, so each must be set on its own.
     */
    public String getPlatform_advantages_jump_url() {
        return platform_advantages_jump_url;
    }

    public void setPlatform_advantages_jump_url(String platform_advantages_jump_url) {
        this.platform_advantages_jump_url = platform_advantages_jump_url;
    }


    public String getBusiness_process_image_url() {
        return business_process_image_url;
    }

    public void setBusiness_process_image_url(String business_process_image_url) {
        this.business_process_image_url = business_process_image_url;
    }

    /**
     * Returns the stored list, not a copy, or null if setGoods was never called.
     */
    public List<SellWellGoodsResp> getGoods() {
        return goods;
    }

    public void setGoods(List<SellWellGoodsResp> goods) {
        this.goods = goods;
    }

    public List<SaleQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SaleQuestion> questions) {
        this.questions = questions;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }


    public String getBusiness_process_url() {
        return business_process_url;
    }

    public void setBusiness_process_url(String business_process_url) {
        this.business_process_url = business_process_url;
    }

    public String getPlatform_advantages_image_url() {
        return platform_advantages_image_url;
    }

    public void setPlatform_advantages_image_url(String platform_advantages_image_url) {
        this.platform_advantages_image_url = platform_advantages_image_url;
    }

    public String getAdvantage_image_url() {
        return advantage_image_url;
    }

    public void setAdvantage_image_url(String advantage_image_url) {
        this.advantage_image_url = advantage_image_url;
    }


    public List<ValuationPrimaryCategory> getPrimary_categories() {
        return primary_categories;
    }

    public void setPrimary_categories(List<ValuationPrimaryCategory> primary_categories) {
        this.primary_categories = primary_categories;
    }



    /**
     * Like the other list getters, returns the reference stored by setBanners, or null.
     */
    public List<SimpleBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<SimpleBanner> banners) {
        this.banners = banners;
    }
}
