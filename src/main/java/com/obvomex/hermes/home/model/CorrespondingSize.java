/*
 * One size row: a title and its size text, both read-only.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class CorrespondingSize implements Serializable {
    private String title;
    private String size;

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }
}
