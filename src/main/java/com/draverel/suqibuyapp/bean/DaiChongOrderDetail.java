/*
 * Holds one order detail record as plain fields with a getter and a setter for each, and does no
 * validation, parsing or computation. Every amount and time value is kept as a String exactly as
 * set, so arithmetic or formatting must happen in callers. The three flags are booleans that
 * default to false until set. The class implements Serializable, so an instance can be passed
 * whole through serialization-based channels.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes instances serialized before the change fail to deserialize.
 */
public class DaiChongOrderDetail implements Serializable {
    private String order_no;
    private String status;
    private String status_label;
    private String type_id;
    private String type_name;
    private String account;
    private String account_name;
    /**
     * sub_amount, service_fee and grand_total are independent Strings, and nothing here checks
     * that the total matches the parts. A caller must not assume grand_total equals sub_amount
     * plus service_fee unless it parses and recomputes them itself.
     */
    private String sub_amount;
    private String service_fee;
    private String grand_total;
    private String remark;
    /**
     * paid_total and paid_at are not tied to status or to each other, and either stays null if
     * never set.
     */
    private String paid_total;
    private String paid_at;
    private String created_at;
    private String thumbnail;
    /**
     * remain_waiting_payment and user_cash_amount are Strings too, so compare them numerically
     * only after parsing in the caller.
     */
    private String remain_waiting_payment;
    private String user_cash_amount;
    /**
     * can_payment, can_cancel and show_chongzhi_link are stored as given rather than derived from
     * status, so changing status through setStatus does not update them.
     */
    private boolean can_payment;
    private boolean can_cancel;
    private boolean show_chongzhi_link;

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getAccount() {
        return account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getSub_amount() {
        return sub_amount;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getRemark() {
        return remark;
    }

    public String getPaid_total() {
        return paid_total;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getRemain_waiting_payment() {
        return remain_waiting_payment;
    }

    public String getUser_cash_amount() {
        return user_cash_amount;
    }

    public boolean isCan_payment() {
        return can_payment;
    }

    public boolean isCan_cancel() {
        return can_cancel;
    }

    public boolean isShow_chongzhi_link() {
        return show_chongzhi_link;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setSub_amount(String sub_amount) {
        this.sub_amount = sub_amount;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPaid_total(String paid_total) {
        this.paid_total = paid_total;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setRemain_waiting_payment(String remain_waiting_payment) {
        this.remain_waiting_payment = remain_waiting_payment;
    }

    public void setUser_cash_amount(String user_cash_amount) {
        this.user_cash_amount = user_cash_amount;
    }

    public void setCan_payment(boolean can_payment) {
        this.can_payment = can_payment;
    }

    public void setCan_cancel(boolean can_cancel) {
        this.can_cancel = can_cancel;
    }

    public void setShow_chongzhi_link(boolean show_chongzhi_link) {
        this.show_chongzhi_link = show_chongzhi_link;
    }
}
