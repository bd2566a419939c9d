package com.obvomex.hermes.pay.model;

import java.io.Serializable;

/**
 * A payment channel (weixin or alipay) and whether it can be used.
 */
public class PaymentChannelInfo implements Serializable {
    private String channel;
    private boolean available;

    public String getChannel() {
        return channel;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
