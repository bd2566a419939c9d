/*
 * Serializable, read-only description of a home event: an int id, an int type, an image url, an
 * app url and an online and an offline time.
 */
package com.obvomex.hermes.logic.activity.bean;

import java.io.Serializable;

public class HomeEventBean implements Serializable {
    private int event_id;
    private int event_type;
    private String image_url;
    private String app_url;
    /**
     * The class does not compare the two times; any check that the current time falls between them
     * is left to the caller.
     */
    private long online_time;
    private long offline_time;

    public int getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getApp_url() {
        return app_url;
    }

    public long getOnline_time() {
        return online_time;
    }

    public long getOffline_time() {
        return offline_time;
    }
}
