/*
 * Empty serializable class that declares no fields or methods of its own.
 */
package com.obvomex.hermes.logic.mine.coupon.model;

import java.io.Serializable;

public class ReceivableCouponEvent implements Serializable {
}
