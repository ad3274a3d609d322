/*
 * Serializable data holder for one recharge order. ChongZhiOrderAdapter reads it to fill its rows.
 * Every value is a String, amounts and dates included, so nothing is parsed or checked here.
 * transfered_amount is shown as HTML by the adapter.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class ChongZhiOrderDetail implements Serializable {
    private String transaction_id;
    /**
     * The raw status code, which the adapter passes to Utiles.setChongZhiStatusColor to colour the
     * label.
     */
    private String status;
    /**
     * The status text shown to the user, separate from the code that picks the colour.
     */
    private String status_label;
    private String payment_code;
    private String payment_method;
    /**
     * Kept as text, so the amount is displayed exactly as it was set.
     */
    private String recharge_amount;
    /**
     * The adapter reads this through Html.fromHtml, so it may contain markup.
     */
    private String transfered_amount;
    private String note;
    /**
     * A date string displayed as given, with no date parsing.
     */
    private String created_at;
    /**
     * Kept with the order but not read by the adapter.
     */
    private String banktransfer_desc;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getTransfered_amount() {
        return transfered_amount;
    }

    public String getNote() {
        return note;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getBanktransfer_desc() {
        return banktransfer_desc;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public void setTransfered_amount(String transfered_amount) {
        this.transfered_amount = transfered_amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setBanktransfer_desc(String banktransfer_desc) {
        this.banktransfer_desc = banktransfer_desc;
    }
}
