/*
 * Lists three gender values; UNKNOWN comes first, so its ordinal is 0.
 */
package com.obvomex.hermes.logic.login.model;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE;

}
