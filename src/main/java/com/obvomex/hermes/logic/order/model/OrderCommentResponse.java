/*
 * Holds a single text field, null until set; the class never supplies a default and implements
 * Serializable with no other state.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class OrderCommentResponse implements Serializable {

    /**
     * comment_event_text : 首次评论活动文案
     */

    private String comment_event_text;

    public String getComment_event_text() {
        return comment_event_text;
    }

    public void setComment_event_text(String comment_event_text) {
        this.comment_event_text = comment_event_text;
    }
}
