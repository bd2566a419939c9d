/*
 * Serializable key, value and label record; each field is set through its own setter and no getter
 * is declared.
 */
package com.obvomex.hermes.utils.unicorn;

import java.io.Serializable;

public class CRMModel implements Serializable {
    private String key;
    private String value;
    private String label;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
