/*
 * Serializable, read-only pair of bank lists, the full banks list and a hot_banks list, both of
 * the nested Bank type.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;
import java.util.List;

public class BankListBean implements Serializable {
    /**
     * The two lists are independent fields, so one bank may appear in both; nothing here removes
     * duplicates.
     */
    private List<Bank> banks;
    private List<Bank> hot_banks;

    public List<Bank> getBanks() {
        return banks;
    }

    public List<Bank> getHot_banks() {
        return hot_banks;
    }

    /**
     * Static nested, so a Bank can be built and serialized without an outer BankListBean; it holds
     * a long id, a name, a pinyin string and an image url.
     */
    public static class Bank implements Serializable {
        private long bank_id;
        private String bank_name;
        private String pinyin;
        private String image_url;

        public long getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
