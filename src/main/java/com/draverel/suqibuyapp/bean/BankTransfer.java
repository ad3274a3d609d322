/*
 * Plain data holder for bank transfer details: account name, account number, bank name, address,
 * code, a transfer reason and a list of strings named cnys. Each field has a getter and a setter
 * with no checks, so a field stays null until it is set. The snake_case accessor names give the
 * property names that a getter/setter-based JSON mapper such as fastjson binds to.
 */
package com.draverel.suqibuyapp.bean;

import java.util.List;

public class BankTransfer {
    private String bank_account_name;
    private String bank_account_number;
    private String bank_name;
    private String bank_address;
    private String bank_code;
    private String transfer_reason;
    /**
     * Stored and returned as given, with no copy.
     */
    private List<String> cnys;

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getTransfer_reason() {
        return transfer_reason;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<String> getCnys() {
        return cnys;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setTransfer_reason(String transfer_reason) {
        this.transfer_reason = transfer_reason;
    }

    /**
     * Keeps the caller's list by reference, and null is allowed.
     */
    public void setCnys(List<String> cnys) {
        this.cnys = cnys;
    }
}
