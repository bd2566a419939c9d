/*
 * Mutable time slot model: a day string plus start and end time strings.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class ExpressSendTime implements Serializable {
    private String day;
    /**
     * Times are plain strings; nothing here parses them or checks that start comes before end.
     */
    private String start_time;
    private String end_time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
