/*
 * Read-only timeline: a list of TimelineEvent, each with a title, a long create time and a done
 * flag.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.List;

public class ShopStatusBean implements Serializable {
    private List<TimelineEvent> events;

    public List<TimelineEvent> getEvents() {
        return events;
    }

    public static class TimelineEvent implements Serializable {
        private String title;
        private long create_time;
        /**
         * Done is kept per event; the class does not require events to be done in list order.
         */
        private boolean done;

        public String getTitle() {
            return title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public boolean isDone() {
            return done;
        }
    }
}
