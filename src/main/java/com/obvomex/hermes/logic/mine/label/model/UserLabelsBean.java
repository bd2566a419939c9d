/*
 * Serializable container that groups labels into two lists, category and fineness, each holding
 * UserLabelBean items.
 */
package com.obvomex.hermes.logic.mine.label.model;

import java.io.Serializable;
import java.util.List;

public class UserLabelsBean implements Serializable {


    /**
     * Both lists stay null until set, and no getter creates an empty list, so callers must check
     * for null before iterating.
     */
    private List<UserLabelBean> category_label;
    private List<UserLabelBean> fineness_label;

    public List<UserLabelBean> getCategory_label() {
        return category_label;
    }

    public void setCategory_label(List<UserLabelBean> category_label) {
        this.category_label = category_label;
    }

    public List<UserLabelBean> getFineness_label() {
        return fineness_label;
    }

    public void setFineness_label(List<UserLabelBean> fineness_label) {
        this.fineness_label = fineness_label;
    }
}
