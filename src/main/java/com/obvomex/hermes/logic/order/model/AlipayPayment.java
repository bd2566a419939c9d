/*
 * Mutable payment model pairing an out_string with a BizContent; the getter returns the held
 * BizContent itself, so edits made to it change this object.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class AlipayPayment implements Serializable {
    private String out_string;
    private BizContent biz_content;

    public String getOut_string() {
        return out_string;
    }

    public void setOut_string(String out_string) {
        this.out_string = out_string;
    }

    public BizContent getBiz_content() {
        return biz_content;
    }

    public void setBiz_content(BizContent biz_content) {
        this.biz_content = biz_content;
    }
}
