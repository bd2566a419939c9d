/*
 * Serializable holder for a display position and a list of home events.
 */
package com.obvomex.hermes.logic.activity.bean;

import java.io.Serializable;
import java.util.List;

public class EventDialogBean implements Serializable {
    /**
     * Stored as a plain int rather than as an enum, so any integer value is accepted unchanged.
     */
    private int display_position;

    private List<HomeEventBean> home_events;

    public int getDisplay_position() {
        return display_position;
    }

    public void setDisplay_position(int display_position) {
        this.display_position = display_position;
    }

    public List<HomeEventBean> getHome_events() {
        return home_events;
    }

    public void setHome_events(List<HomeEventBean> home_events) {
        this.home_events = home_events;
    }

}
