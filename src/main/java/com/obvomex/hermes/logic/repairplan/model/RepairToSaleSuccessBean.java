/*
 * Serializable holder for one string, summary_html, set and read through a plain getter and
 * setter.
 */
package com.obvomex.hermes.logic.repairplan.model;

import java.io.Serializable;

public class RepairToSaleSuccessBean implements Serializable {
    private String summary_html;

    public String getSummary_html() {
        return summary_html;
    }

    public void setSummary_html(String summary_html) {
        this.summary_html = summary_html;
    }
}
