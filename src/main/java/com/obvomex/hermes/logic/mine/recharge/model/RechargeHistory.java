/*
 * Models recharge records: a record count plus a list of PrepayItem entries, each holding an id, a
 * title, a balance change and a creation time, all exposed through plain getters and setters.
 */
package com.obvomex.hermes.logic.mine.recharge.model;

import java.io.Serializable;
import java.util.List;

public class RechargeHistory implements Serializable {
    /**
     * {
     * count	number	充值记录数量
     * prepay_items	array	充值记录
     * [
     * {
     * prepay_item_id	number	充值记录 id
     * title	string	充值简述
     * balance_change	number	余额变化
     * create_time	number	记录创建时间
     * }
     * ]
     * }
     */

    private int count;
    /**
     * Null until set. count is stored on its own and is not derived from this list's size.
     */
    private List<PrepayItem> prepay_items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PrepayItem> getPrepay_items() {
        return prepay_items;
    }

    public void setPrepay_items(List<PrepayItem> prepay_items) {
        this.prepay_items = prepay_items;
    }

    /**
     * PrepayItem is a non-static inner class, so creating one needs an enclosing RechargeHistory
     * instance, and serializing an item also serializes that outer object.
     */
    public class PrepayItem implements Serializable {
        private int prepay_item_id;
        private String title;
        /**
         * Signed int, so a decrease in balance can be stored as a negative value.
         */
        private int balance_change;
        /**
         * Stored as a 32-bit int, which caps the value at 2147483647.
         */
        private int create_time;

        public int getPrepay_item_id() {
            return prepay_item_id;
        }

        public void setPrepay_item_id(int prepay_item_id) {
            this.prepay_item_id = prepay_item_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBalance_change() {
            return balance_change;
        }

        public void setBalance_change(int balance_change) {
            this.balance_change = balance_change;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
