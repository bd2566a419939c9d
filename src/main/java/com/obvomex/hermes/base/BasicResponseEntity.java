/*
 * Generic response holder: a payload of type T, a message, and an integer code that defaults to 0.
 */
package com.obvomex.hermes.base;

public class BasicResponseEntity<T> {

    T data;
    String message;
    int code = 0;

}
