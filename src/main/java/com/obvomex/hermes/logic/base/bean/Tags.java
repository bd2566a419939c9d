/*
 * Serializable, read-only wrapper around a single tag name.
 */
package com.obvomex.hermes.logic.base.bean;

import java.io.Serializable;

public class Tags implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
