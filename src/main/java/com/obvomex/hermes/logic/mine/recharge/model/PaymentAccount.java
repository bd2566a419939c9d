/*
 * Holds an account balance as a plain int with a getter and setter.
 */
package com.obvomex.hermes.logic.mine.recharge.model;

public class PaymentAccount {
    int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
