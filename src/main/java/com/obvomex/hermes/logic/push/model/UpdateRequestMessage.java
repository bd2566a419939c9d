/*
 * Declares a type with no fields or methods of its own.
 */
package com.obvomex.hermes.logic.push.model;

public class UpdateRequestMessage {
}
