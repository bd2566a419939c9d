/*
 * Mall module kinds, whose value codes are 1 and 2.
 */
package com.obvomex.hermes.home.model;

public enum MallTabModuleType {
    USUAL(1),//常规品牌模块
    SECKILL(2);//秒杀模块

    /**
     * Public and not final, so any caller can overwrite a constant's code.
     */
    public int value = 0;

    MallTabModuleType(int value) {
        this.value = value;
    }

}
