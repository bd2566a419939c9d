/*
 * Menu entry: title, icon link, badge text and target url, all read-only.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private String title;
    private String icon;
    private String badge;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getBadge() {
        return badge;
    }

    public String getUrl() {
        return url;
    }
}
