/*
 * Read-only holder of one summary text string, with a getter only.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class ApplyRefundSuccessBean implements Serializable {
    private String summary_text;

    public String getSummary_text() {
        return summary_text;
    }
}
