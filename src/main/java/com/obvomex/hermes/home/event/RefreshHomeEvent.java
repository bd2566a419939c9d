/*
 * An empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.obvomex.hermes.home.event;

public class RefreshHomeEvent {
}
