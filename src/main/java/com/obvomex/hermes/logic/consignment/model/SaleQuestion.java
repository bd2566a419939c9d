/*
 * Serializable, read-only question and answer pair with a url; any field is null when unset.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

public class SaleQuestion implements Serializable {
    private String question;
    private String answer;
    private String url;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUrl() {
        return url;
    }
}
