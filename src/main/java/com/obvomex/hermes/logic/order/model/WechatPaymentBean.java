/*
 * Read-only payment parameters: app, partner and prepay ids, a nonce string, a long timestamp, a
 * package string and a sign.
 */
package com.obvomex.hermes.logic.order.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WechatPaymentBean implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * Gson maps the JSON key package to this field, because package is a reserved word in Java and
     * cannot name a field.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
