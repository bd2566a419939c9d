/*
 * Read-only splash ad record. With no setters or constructor, its fields get values only through
 * deserialization or reflection. Serializable lets it be put in an Intent or stored.
 */
package com.obvomex.hermes.base.bean;

import java.io.Serializable;

/**
 * Splash ad from the remote config. Times are in seconds; media_type is a GlobalConfig.MediaType
 * value.
 */
public class Ad implements Serializable {
    private String url;
    private String image_url;
    /**
     * Second image link kept apart from image_url.
     */
    private String larger_image_url;
    private String video_url;
    private int media_type;
    private int display_seconds;
    /**
     * start_time and end_time are kept as long values; the stored values are returned unchanged.
     */
    private long start_time;
    private long end_time;

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLarger_image_url() {
        return larger_image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getMedia_type() {
        return media_type;
    }

    public int getDisplay_seconds() {
        return display_seconds;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
