/*
 * Response model with a flag for new orders on the home orders tab and a list of unread counts per
 * message type. The flag is a Boolean wrapper, so it can be null as well as true or false, and
 * callers must check for null before unboxing.
 */
package com.obvomex.hermes.logic.push.model;

import java.util.List;

/**
 * @Description: 首页新订单标记和未读消息数
 */
public class HomeMessageDotRespBean {

    Boolean home_tab_orders_neworder;

    List<MessageCountRespBean.MessageCount> unread_message_counts;

    public Boolean getHome_tab_orders_neworder() {
        return home_tab_orders_neworder;
    }

    public void setHome_tab_orders_neworder(Boolean home_tab_orders_neworder) {
        this.home_tab_orders_neworder = home_tab_orders_neworder;
    }

    public List<MessageCountRespBean.MessageCount> getUnread_message_counts() {
        return unread_message_counts;
    }

    public void setUnread_message_counts(List<MessageCountRespBean.MessageCount> unread_message_counts) {
        this.unread_message_counts = unread_message_counts;
    }
}
