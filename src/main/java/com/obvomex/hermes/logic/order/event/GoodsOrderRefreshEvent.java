/*
 * Empty marker event whose type alone is the message to subscribers.
 */
package com.obvomex.hermes.logic.order.event;

public class GoodsOrderRefreshEvent {
    public GoodsOrderRefreshEvent() {
    }
}
