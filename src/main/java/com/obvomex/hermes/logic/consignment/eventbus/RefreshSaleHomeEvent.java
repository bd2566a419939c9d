/*
 * Marker type with no fields; an instance carries only its class.
 */
package com.obvomex.hermes.logic.consignment.eventbus;

public class RefreshSaleHomeEvent {
}
