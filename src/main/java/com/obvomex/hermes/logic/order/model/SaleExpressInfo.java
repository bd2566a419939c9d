/*
 * Serializable record of how an item for sale is sent: the express type, a sending address,
 * send-time details, insurance price and fee, the chosen sale shop with its id and send time, and
 * an expiry time with its reason. Getters and setters only pass values through, so nothing here
 * keeps sale_shop_id in step with sale_shop or checks the times against each other. It draws on
 * ExpressAddressesBean and SaleShop from other packages and ExpressSendTime from this one.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.logic.consignment.model.SaleShop;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;

import java.io.Serializable;

public class SaleExpressInfo implements Serializable{

    /**
     * expire_reason : 卖家寄送时间过期
     * sale_shop_send_expire_time : 1
     * sale_express_type : 1
     * address : {"address_id":1,"name":"xxx","province_id":310000,"city_id":310100,"district_id":310116,"detail":"xx路xx号"}
     * express_send_time : {"send_shop_time":5,"send_shop_id":1}
     * insure_price : 1000
     * insure_fee : 10.00
     * sale_shop : {}
     * sale_shop_id : 1
     * sale_shop_send_time : 1
     */

    private String expire_reason;
    /**
     * Both send times are held as longs and stored unchanged; this class applies no unit or
     * comparison to them.
     */
    private long sale_shop_send_expire_time;
    private int sale_express_type;
    private ExpressAddressesBean address;
    /**
     * Shared by reference with the caller, so the object passed to the setter is the one later
     * returned.
     */
    private ExpressSendTime express_send_time;
    private int insure_price;
    private int insure_fee;
    /**
     * Set and read independently of sale_shop_id; the setter for this field sits after that pair.
     */
    private SaleShop sale_shop;
    private int sale_shop_id;
    private long sale_shop_send_time;

    public String getExpire_reason() {
        return expire_reason;
    }

    public void setExpire_reason(String expire_reason) {
        this.expire_reason = expire_reason;
    }

    public long getSale_shop_send_expire_time() {
        return sale_shop_send_expire_time;
    }

    public void setSale_shop_send_expire_time(long sale_shop_send_expire_time) {
        this.sale_shop_send_expire_time = sale_shop_send_expire_time;
    }

    public int getSale_express_type() {
        return sale_express_type;
    }

    public void setSale_express_type(int sale_express_type) {
        this.sale_express_type = sale_express_type;
    }

    public ExpressAddressesBean getAddress() {
        return address;
    }

    public void setAddress(ExpressAddressesBean address) {
        this.address = address;
    }

    public ExpressSendTime getExpress_send_time() {
        return express_send_time;
    }

    public void setExpress_send_time(ExpressSendTime express_send_time) {
        this.express_send_time = express_send_time;
    }

    public int getInsure_price() {
        return insure_price;
    }

    public void setInsure_price(int insure_price) {
        this.insure_price = insure_price;
    }

    public int getInsure_fee() {
        return insure_fee;
    }

    public void setInsure_fee(int insure_fee) {
        this.insure_fee = insure_fee;
    }

    public SaleShop getSale_shop() {
        return sale_shop;
    }

    public int getSale_shop_id() {
        return sale_shop_id;
    }

    public void setSale_shop_id(int sale_shop_id) {
        this.sale_shop_id = sale_shop_id;
    }

    public void setSale_shop(SaleShop sale_shop) {
        this.sale_shop = sale_shop;
    }

    public long getSale_shop_send_time() {
        return sale_shop_send_time;
    }

    public void setSale_shop_send_time(long sale_shop_send_time) {
        this.sale_shop_send_time = sale_shop_send_time;
    }
}
