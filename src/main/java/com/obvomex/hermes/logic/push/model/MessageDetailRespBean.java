/*
 * Holds one page of messages as a list of nested Message entries. All fields are read through
 * getters, and the read flag is the only value with a setter.
 */
package com.obvomex.hermes.logic.push.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages of one type, newest first. message_time is in seconds.
 */
public class MessageDetailRespBean implements Serializable {
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public static class Message implements Serializable {
        private int message_id;
        /**
         * Seconds in an int: multiply as a long before converting to milliseconds, e.g.
         * message_time * 1000L, because an int product overflows for any current timestamp.
         */
        private int message_time;
        private String title;
        private String content;
        private String url;
        private boolean is_read;

        public int getMessage_id() {
            return message_id;
        }

        public int getMessage_time() {
            return message_time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIs_read() {
            return is_read;
        }

        /**
         * The only mutator here, so a caller can mark a message read locally without reloading the
         * page.
         */
        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }
    }
}
