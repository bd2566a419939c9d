/*
 * Two service groupings with int codes 1 and 2, read through value().
 */
package com.obvomex.hermes.logic.fix.model;

import java.io.Serializable;

/**
 * 服务属性
 */

public enum ServiceGroupBean implements Serializable {
    COMBOS(1),
    SINGLES(2);

    ServiceGroupBean(int value) {
        this.value = value;
    }

    int value;

    public int value() {
        return value;
    }
}
