/*
 * Holder for a single message count, 0 until set.
 */
package com.obvomex.hermes.home.model;

public class MsgCount  {

    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
