/*
 * Serializable data holder for the "mine" page: three info beans, shopping bag info, a coupon
 * amount, a login flag and an expire count. Each field is exposed through a plain getter and
 * setter with no validation or derived values. Until set, the object fields are null, the ints are
 * 0 and the login flag is false, so readers must handle those defaults.
 */
package com.obvomex.hermes.logic.mine.model;

import com.obvomex.hermes.home.model.CollectionInfo;
import com.obvomex.hermes.home.model.FootMarkInfoBean;
import com.obvomex.hermes.home.model.HermesKeeperInfoBean;
import com.obvomex.hermes.home.model.ShoppingBagInfo;

import java.io.Serializable;

public class LoginMineModel implements Serializable {
    private CollectionInfo collection_info;
    private HermesKeeperInfoBean housekeeper_info;
    private FootMarkInfoBean foot_mark_info;
    private int amount_coupons;
    /**
     * Its getter is named isIs_login because of the boolean "is" accessor prefix added to a field
     * that already starts with "is".
     */
    private boolean is_login;
    private int expire_num;

    public int getExpire_num() {
        return expire_num;
    }

    public void setExpire_num(int expire_num) {
        this.expire_num = expire_num;
    }

    public ShoppingBagInfo getShopping_bag_info() {
        return shopping_bag_info;
    }

    public void setShopping_bag_info(ShoppingBagInfo shopping_bag_info) {
        this.shopping_bag_info = shopping_bag_info;
    }

    /**
     * Declared below its accessors; field order within a Java class does not change what the
     * getter and setter above read or write.
     */
    private ShoppingBagInfo shopping_bag_info;
    public FootMarkInfoBean getFoot_mark_info() {
        return foot_mark_info;
    }

    public void setFoot_mark_info(FootMarkInfoBean foot_mark_info) {
        this.foot_mark_info = foot_mark_info;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public int getAmount_coupons() {
        return amount_coupons;
    }

    public void setAmount_coupons(int amount_coupons) {
        this.amount_coupons = amount_coupons;
    }

    public CollectionInfo getCollection_info() {
        return collection_info;
    }

    public void setCollection_info(CollectionInfo collection_info) {
        this.collection_info = collection_info;
    }

    public HermesKeeperInfoBean getHousekeeper_info() {
        return housekeeper_info;
    }

    public void setHousekeeper_info(HermesKeeperInfoBean housekeeper_info) {
        this.housekeeper_info = housekeeper_info;
    }
}
