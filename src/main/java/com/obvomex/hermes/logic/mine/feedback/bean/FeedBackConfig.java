/*
 * Holds the feedback categories. Each FeedBackType pairs an integer id with the display name that
 * FeedBackTypesAdapter puts on a tag.
 */
package com.obvomex.hermes.logic.mine.feedback.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackConfig  implements Serializable{

    /**
     * Null until setFeedback_types is called; the getter hands back the stored list itself.
     */
    private List<FeedBackType> feedback_types;

    public List<FeedBackType> getFeedback_types() {
        return feedback_types;
    }

    public void setFeedback_types(List<FeedBackType> feedback_types) {
        this.feedback_types = feedback_types;
    }

    public static class FeedBackType {
        /**
         * Identifies the category separately from its display name.
         */
        private int feedback_type_id;
        private String name;

        public int getFeedback_type_id() {
            return feedback_type_id;
        }

        public void setFeedback_type_id(int feedback_type_id) {
            this.feedback_type_id = feedback_type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
