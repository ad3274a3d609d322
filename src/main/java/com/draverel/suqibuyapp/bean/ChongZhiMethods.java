/*
 * Serializable data holder for a recharge payment option with its code, description and note. It
 * can be put into an Intent or Bundle as a Serializable extra.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class ChongZhiMethods implements Serializable {
    private String payment_code;
    private String description;
    private String note;

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
