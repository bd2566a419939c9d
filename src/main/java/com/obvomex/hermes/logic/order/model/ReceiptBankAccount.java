/*
 * Mutable bank account model: a long bank id plus bank name, branch, card number and name as
 * strings, each with a getter and a setter.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class ReceiptBankAccount implements Serializable {
    private long bank_id;
    private String bank_name;
    private String branch_bank;
    /**
     * The card number is a String, so leading zeros and length are kept as given; nothing here
     * checks its format.
     */
    private String card_no;
    private String name;

    public long getBank_id() {
        return bank_id;
    }

    public void setBank_id(long bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBranch_bank() {
        return branch_bank;
    }

    public void setBranch_bank(String branch_bank) {
        this.branch_bank = branch_bank;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
