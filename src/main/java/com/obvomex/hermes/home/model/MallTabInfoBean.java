/*
 * Mall tab entry: a tab name and a banner id.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class MallTabInfoBean implements Serializable {
    private String tab_name;
    private int activity_banner_id;

    public String getTab_name() {
        return tab_name;
    }

    public int getActivity_banner_id() {
        return activity_banner_id;
    }
}
