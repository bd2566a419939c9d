/*
 * Serializable response model that carries unread message counts, with one MessageCount entry per
 * message type holding its numeric type, its display name and its count.
 */
package com.obvomex.hermes.logic.push.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 消息数
 */
public class MessageCountRespBean implements Serializable {

    List<MessageCount> unread_message_counts;

    public List<MessageCount> getUnread_message_counts() {
        return unread_message_counts;
    }

    public void setUnread_message_counts(List<MessageCount> unread_message_counts) {
        this.unread_message_counts = unread_message_counts;
    }


    /**
     * Inner, non-static class, so each instance is tied to an enclosing MessageCountRespBean; code
     * outside it creates one with outer.new MessageCount().
     */
    public class MessageCount {

        int message_type;
        int count;
        String type_name;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
