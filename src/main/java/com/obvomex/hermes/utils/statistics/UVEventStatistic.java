/*
 * Serializable holder for a list of UVEvent records, read and replaced as a whole through its
 * getter and setter.
 */
package com.obvomex.hermes.utils.statistics;

import java.io.Serializable;
import java.util.List;

public class UVEventStatistic implements Serializable {
    private List<UVEvent> uv_events;

    public List<UVEvent> getUv_events() {
        return uv_events;
    }

    public void setUv_events(List<UVEvent> uv_events) {
        this.uv_events = uv_events;
    }
}
