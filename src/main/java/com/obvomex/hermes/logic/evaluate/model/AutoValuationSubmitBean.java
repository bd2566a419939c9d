/*
 * Carries three inputs: an int model_id, an int finess_id and an ArrayList of Integer accessory
 * ids, with sample values in the class comment. Values are stored as given, and unset ints read as
 * 0.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AutoValuationSubmitBean implements Serializable {

    /**
     * model_id : 10023
     * finess_id : 3
     * accessory_ids : [1,42,1110]
     */

    private int model_id;
    private int finess_id;
    /**
     * Stays null until setAccessory_ids is called. The getter returns the stored list itself, so a
     * caller that adds ids changes this bean.
     */
    private ArrayList<Integer> accessory_ids;

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public int getFiness_id() {
        return finess_id;
    }

    public void setFiness_id(int finess_id) {
        this.finess_id = finess_id;
    }

    public ArrayList<Integer> getAccessory_ids() {
        return accessory_ids;
    }

    public void setAccessory_ids(ArrayList<Integer> accessory_ids) {
        this.accessory_ids = accessory_ids;
    }
}
