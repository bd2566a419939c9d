/*
 * Serializable, read-only comment record: author nick name and head image, text, star score, tag
 * list, image urls and workshop name.
 */
package com.obvomex.hermes.logic.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's comment on a service. comment_time is in seconds; star is 0 to 5.
 */
public class ServiceComment implements Serializable {
    private int comment_id;
    private long comment_time;
    private String nick_name;
    private String head_url;
    private String content;
    /**
     * A float, so fractional scores pass through unrounded.
     */
    private float star;
    /**
     * Each Tags entry carries only a name.
     */
    private List<Tags> tags;
    /**
     * Declared as ArrayList rather than List, so callers that need an ArrayList can use the getter
     * result directly; it is null until filled.
     */
    private ArrayList<String> image_urls;
    private String workshop_name;

    public int getComment_id() {
        return comment_id;
    }

    public long getComment_time() {
        return comment_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getContent() {
        return content;
    }

    public float getStar() {
        return star;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public ArrayList<String> getImage_urls() {
        return image_urls;
    }

    public String getWorkshop_name() {
        return workshop_name;
    }
}
