/*
 * Mutable holder of a single out_trade_no string, carried inside AlipayPayment as its biz_content.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class BizContent implements Serializable {
    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
