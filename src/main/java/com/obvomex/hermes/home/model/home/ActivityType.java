/*
 * Maps each promotion activity kind to the integer code it carries; besides the three listed
 * codes, USUAL takes code 4.
 */
package com.obvomex.hermes.home.model.home;

/**
 * activity_type 1：秒杀 2：砍价 3：订金/预定
 */

public enum ActivityType {
    SECKILL(1),
    BARGAIN(2),
    DEPOSIT(3),
    USUAL(4);


    public int value;

    ActivityType(int value) {
        this.value = value;
    }
}
