/*
 * Write-only feedback payload: the type id, message, phone and image list are set but never read
 * here, so they are read only through reflection, such as serialization.
 */
package com.obvomex.hermes.logic.mine.feedback.adapter;

import java.io.Serializable;
import java.util.List;

public class FeedBackBean implements Serializable {
    private int feedback_type_id;
    private String message;
    private String phone;
    private List<String> images;

    public void setFeedback_type_id(int feedback_type_id) {
        this.feedback_type_id = feedback_type_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the list reference as given.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
