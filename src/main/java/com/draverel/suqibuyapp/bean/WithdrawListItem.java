/*
 * Describes one withdrawal record: the amount as text, a note, the creation time and a ready-made
 * status label, with unchecked getters and setters.
 */
package com.draverel.suqibuyapp.bean;

public class WithdrawListItem {
    private String refund_amount;
    private String note;
    private String created_at;
    /**
     * Holds display text only; no status code is stored, so logic cannot branch on a status value
     * from this class.
     */
    private String status_label;

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getNote() {
        return note;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }
}
