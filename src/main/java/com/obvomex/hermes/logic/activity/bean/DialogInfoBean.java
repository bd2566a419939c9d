/*
 * Serializable record of one dialog event, written only through setters; it has no getters, so the
 * shown code never reads these values back.
 */
package com.obvomex.hermes.logic.activity.bean;

import java.io.Serializable;

public class DialogInfoBean implements Serializable {
    private int event_id;
    private int event_type;
    private int display_position;
    /**
     * A long, unlike the int event fields; no unit is enforced here.
     */
    private long event_time;

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setDisplay_position(int display_position) {
        this.display_position = display_position;
    }

    public void setEvent_time(long event_time) {
        this.event_time = event_time;
    }
}
