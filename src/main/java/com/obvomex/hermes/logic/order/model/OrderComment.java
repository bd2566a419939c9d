/*
 * Write-only order review payload: order id, float star rating, text, tags and image urls. It has
 * setters but no getters, so its fields are read only through reflection, such as serialization.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderComment implements Serializable {
    private String order_id;
    private float star;
    private String content;
    private List<String> tags;
    private List<String> image_urls;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }
}
