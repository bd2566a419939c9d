/*
 * Read-only comment settings: a button text and a list of Tags, both with getters only.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.logic.base.bean.Tags;

import java.io.Serializable;
import java.util.List;

public class OrderCommentConfig implements Serializable {
    private String comment_button_text;
    private List<Tags> tags;

    public String getComment_button_text() {
        return comment_button_text;
    }

    public List<Tags> getTags() {
        return tags;
    }
}
