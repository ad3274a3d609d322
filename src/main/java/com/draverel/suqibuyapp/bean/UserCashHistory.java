/*
 * Holds one cash-history entry as four text fields (amount, note, creation time and type), each
 * with a plain getter and setter that does no checks.
 */
package com.draverel.suqibuyapp.bean;

public class UserCashHistory {
    /**
     * Kept as text, so any number formatting or parsing is left to the caller.
     */
    private String amount;
    private String note;
    private String created_at;
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setType(String type) {
        this.type = type;
    }
}
