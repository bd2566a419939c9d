/*
 * Read-only shipment model: a company, a number and a list of ExpressEvent, each holding an event
 * text and a long event_time.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.List;

public class ExressResponseBean implements Serializable {
    private String express_company;
    private String express_no;
    /**
     * Events keep the order they arrive in; the class does no sorting by event_time.
     */
    private List<ExpressEvent> express_events;

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_no() {
        return express_no;
    }

    public List<ExpressEvent> getExpress_events() {
        return express_events;
    }

    public static class ExpressEvent implements Serializable {
        private String event;
        private long event_time;

        public String getEvent() {
            return event;
        }

        public long getEvent_time() {
            return event_time;
        }
    }
}
