/*
 * A named group of corresponding sizes. Unlike the other size types it has setters, so it can be
 * built or changed in code.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.List;

public class CurrendCorrespondingSize implements Serializable {
    private String name;
    /**
     * Holds the list it is given; the getter returns that same list.
     */
    private List<CorrespondingSize> corresponding_sizes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CorrespondingSize> getCorresponding_sizes() {
        return corresponding_sizes;
    }

    public void setCorresponding_sizes(List<CorrespondingSize> corresponding_sizes) {
        this.corresponding_sizes = corresponding_sizes;
    }
}
