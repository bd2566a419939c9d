package com.obvomex.hermes.utils.statistics;

import java.io.Serializable;

/**
 * A visit event as the server hands it out with a hot word or ad; it is posted back unchanged
 * when the item is used.
 */
public class UVEvent implements Serializable {
    private String event_id;
    private String event_type;

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_type() {
        return event_type;
    }
}
