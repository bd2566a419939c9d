/*
 * Serializable holder for one label: a display name plus two raw ints, a type code and an item id,
 * each read and written through plain getter and setter pairs with no checks.
 */
package com.obvomex.hermes.logic.mine.label.model;

import java.io.Serializable;

public class UserLabelBean implements Serializable {

    private String name;
    /**
     * Any int is accepted here; nothing in this class ties it to the UserLabelType codes.
     */
    private int label_type;
    private int item_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }
}
