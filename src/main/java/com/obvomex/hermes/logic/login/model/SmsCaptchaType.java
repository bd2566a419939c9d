/*
 * Names SMS captcha purposes with an integer code; LOGIN carries 1.
 */
package com.obvomex.hermes.logic.login.model;

public enum SmsCaptchaType {
    LOGIN(1);

    private SmsCaptchaType(int value) {
        this.value = value;
    }

    int value;

    public int value() {
        return value;
    }

}
