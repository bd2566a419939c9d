/*
 * Serializable pair of strings, a login and a name, with plain getters and setters and no checks.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class ReceiptAlipayAccount implements Serializable{

    /**
     * alipay_login : 1234567890
     * name : 我是
     */

    private String alipay_login;
    /**
     * Both fields stay null until their setters run.
     */
    private String name;

    public String getAlipay_login() {
        return alipay_login;
    }

    public void setAlipay_login(String alipay_login) {
        this.alipay_login = alipay_login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
