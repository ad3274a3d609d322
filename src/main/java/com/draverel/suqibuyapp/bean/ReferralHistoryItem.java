/*
 * Holds one history row of six String values with a getter and a setter each and no other logic.
 * Unlike most beans here it uses camelCase field names, so any code that maps keys onto these
 * fields by name must use those spellings.
 */
package com.draverel.suqibuyapp.bean;

public class ReferralHistoryItem {
    private String createdAt;
    private String statusLabel;
    private String referralCustomer;
    /**
     * orderPaidTotal and referralCreditAmount are Strings, and nothing here relates one to the
     * other or parses either.
     */
    private String orderPaidTotal;
    private String referralCreditAmount;
    private String note;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getReferralCustomer() {
        return referralCustomer;
    }

    public String getOrderPaidTotal() {
        return orderPaidTotal;
    }

    public String getReferralCreditAmount() {
        return referralCreditAmount;
    }

    public String getNote() {
        return note;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setReferralCustomer(String referralCustomer) {
        this.referralCustomer = referralCustomer;
    }

    public void setOrderPaidTotal(String orderPaidTotal) {
        this.orderPaidTotal = orderPaidTotal;
    }

    public void setReferralCreditAmount(String referralCreditAmount) {
        this.referralCreditAmount = referralCreditAmount;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
