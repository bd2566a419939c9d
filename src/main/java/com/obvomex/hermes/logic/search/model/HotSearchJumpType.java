/*
 * Hot-search jump kinds with int codes: 1 keyword search, 2 URL jump.
 */
package com.obvomex.hermes.logic.search.model;

public enum HotSearchJumpType {
    KEY_WORD(1),  //关键字搜索
    URL_JUMP(2); //跳转URL

    public int value;

    HotSearchJumpType(int value) {
        this.value = value;
    }
}
