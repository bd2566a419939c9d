/*
 * Size entry with an id, a name and its list of corresponding sizes.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.List;

public class SizeInfoBean implements Serializable {
    private int id;
    private String name;
    /**
     * Same CorrespondingSize rows as CurrendCorrespondingSize uses.
     */
    private List<CorrespondingSize> corresponding_size_infos;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CorrespondingSize> getCorresponding_size_infos() {
        return corresponding_size_infos;
    }
}
