package com.obvomex.hermes.logic.order.model;

/**
 * Has no numeric code, so any stored or compared form depends on declaration order.
 */
public enum ReExpressType{
    RESTORE, //寄回
    SALE, //急速变卖
}
