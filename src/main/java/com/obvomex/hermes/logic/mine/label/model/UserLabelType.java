/*
 * Enum giving each of two label kinds a fixed int code in its public value field.
 */
package com.obvomex.hermes.logic.mine.label.model;

/**
 * 标签类型
 */
public enum UserLabelType {
    OPEC_CATEGORY(1),
    GOODS_FINENESS(2);
    public int value;

    UserLabelType(int value) {
        this.value = value;
    }
}
