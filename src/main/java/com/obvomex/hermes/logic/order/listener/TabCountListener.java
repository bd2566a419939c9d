package com.obvomex.hermes.logic.order.listener;

/**
 * Callback reporting one tab's count; tabId says which tab it is for.
 */
public interface TabCountListener {
    void getTabCountListener(int count,int tabId);
}
