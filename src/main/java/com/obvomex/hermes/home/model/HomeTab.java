/*
 * Enum with no constants, so it can never have an instance.
 */
package com.obvomex.hermes.home.model;

public enum HomeTab {
    ;
}
