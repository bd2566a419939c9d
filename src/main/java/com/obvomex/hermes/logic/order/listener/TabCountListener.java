package com.obvomex.hermes.logic.order.listener;

/**
 * Callback reporting two tab counts, count and countNew, together in one call.
 */
public interface TabCountListener {
    void getTabCountListener(int count,int countNew);
}
