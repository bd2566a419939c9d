/*
 * Pairs a text description with a list of ValuationImagePart entries from the consignment model;
 * the list is stored and returned as the same ArrayList, with no copying or checks.
 */
package com.obvomex.hermes.logic.wash.model;

import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;

import java.io.Serializable;
import java.util.ArrayList;

public class WashOrderPartsBean implements Serializable {
    private String desc;
    private ArrayList<ValuationImagePart> parts;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<ValuationImagePart> getParts() {
        return parts;
    }

    public void setParts(ArrayList<ValuationImagePart> parts) {
        this.parts = parts;
    }
}
