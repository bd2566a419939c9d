/*
 * Serializable, read-only wrapper around one message string.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

public class MessageModel implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
