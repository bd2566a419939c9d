/*
 * Promotion kinds whose int codes 0 to 3 equal their ordinals.
 */
package com.obvomex.hermes.home.model;

public enum PromotionActivityType {
    NONE(0),
    SECKILL(1),
    BARGAIN(2),
    DEPOSIT(3);

    public int value;

    PromotionActivityType(int value) {
        this.value = value;
    }
}
