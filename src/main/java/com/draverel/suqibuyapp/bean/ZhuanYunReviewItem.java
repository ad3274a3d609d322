/*
 * Holds one order prepared for review: every field except commentVal and starVal also exists in
 * ZhuanYunOrder with the same name and type, and those two are added here. Like the other beans it
 * only stores strings and flags, with public fields and matching accessors. Unlike ZhuanYunOrder
 * it has no goods list, address or fee fields, and it does not implement Serializable.
 */
package com.draverel.suqibuyapp.bean;

/**
 * Not Serializable, so writing an instance with ObjectOutputStream, or anywhere Java serialization
 * is required, throws NotSerializableException; a serializable class that holds one in a
 * non-transient field fails the same way.
 */
public class ZhuanYunReviewItem {
    /**
     * No link or conversion to ZhuanYunOrder exists here, so filling one from an order means
     * copying each value across.
     */
    public String id;
    public String packageNo;
    public String shippingAddressCountry;
    public String shippingMethodName;
    public String shippingMethodDescription;
    public String shippingMethod;
    public String weight;
    public String sizeTotal;
    public String totalQty;
    public String status;
    public String statusLabel;
    public String customerNote;
    /**
     * Amounts such as subTotal, grandTotal and paidTotal are strings, stored exactly as set and
     * never checked against each other.
     */
    public String subTotal;
    public String grandTotal;
    public String createdAt;
    /**
     * canPayment and canCancel default to false until their setters run.
     */
    public boolean canPayment;
    public boolean canCancel;
    public String paidTotal;
    public String paidAt;
    public String shippingNo;
    public String shippingAt;
    public String transferNo;
    public String completeAt;
    public String lastHistory;
    public String thumbnail;
    /**
     * commentVal and starVal are strings too, so a value like "4" is neither parsed nor
     * range-checked here.
     */
    public String commentVal;
    public String starVal;

    /**
     * Unlike the other accessors, getCommentVal and getStarVal keep the camel-case field name, so
     * their bean properties are commentVal and starVal while the rest use underscores such as
     * complete_at.
     */
    public String getCommentVal() {
        return commentVal;
    }

    public String getComplete_at() {
        return completeAt;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getCustomer_note() {
        return customerNote;
    }

    public String getGrand_total() {
        return grandTotal;
    }

    public String getId() {
        return id;
    }

    public String getLast_history() {
        return lastHistory;
    }

    public String getPackage_no() {
        return packageNo;
    }

    public String getPaid_at() {
        return paidAt;
    }

    public String getPaid_total() {
        return paidTotal;
    }

    public String getShipping_address_country() {
        return shippingAddressCountry;
    }

    public String getShipping_at() {
        return shippingAt;
    }

    public String getShipping_method() {
        return shippingMethod;
    }

    public String getShipping_method_description() {
        return shippingMethodDescription;
    }

    public String getShipping_method_name() {
        return shippingMethodName;
    }

    public String getShipping_no() {
        return shippingNo;
    }

    public String getSize_total() {
        return sizeTotal;
    }

    public String getStarVal() {
        return starVal;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_label() {
        return statusLabel;
    }

    public String getSub_total() {
        return subTotal;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotal_qty() {
        return totalQty;
    }

    public String getTransfer_no() {
        return transferNo;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isCan_cancel() {
        return canCancel;
    }

    public boolean isCan_payment() {
        return canPayment;
    }

    public void setCan_cancel(boolean can_cancel) {
        this.canCancel = can_cancel;
    }

    public void setCan_payment(boolean can_payment) {
        this.canPayment = can_payment;
    }

    /**
     * Accepts any text, including null or empty, and changes nothing else.
     */
    public void setCommentVal(String commentVal) {
        this.commentVal = commentVal;
    }

    public void setComplete_at(String complete_at) {
        this.completeAt = complete_at;
    }

    public void setCreated_at(String created_at) {
        this.createdAt = created_at;
    }

    public void setCustomer_note(String customer_note) {
        this.customerNote = customer_note;
    }

    public void setGrand_total(String grand_total) {
        this.grandTotal = grand_total;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_history(String last_history) {
        this.lastHistory = last_history;
    }

    public void setPackage_no(String package_no) {
        this.packageNo = package_no;
    }

    public void setPaid_at(String paid_at) {
        this.paidAt = paid_at;
    }

    public void setPaid_total(String paid_total) {
        this.paidTotal = paid_total;
    }

    public void setShipping_address_country(String shipping_address_country) {
        this.shippingAddressCountry = shipping_address_country;
    }

    public void setShipping_at(String shipping_at) {
        this.shippingAt = shipping_at;
    }

    public void setShipping_method(String shipping_method) {
        this.shippingMethod = shipping_method;
    }

    public void setShipping_method_description(String shipping_method_description) {
        this.shippingMethodDescription = shipping_method_description;
    }

    public void setShipping_method_name(String shipping_method_name) {
        this.shippingMethodName = shipping_method_name;
    }

    public void setShipping_no(String shipping_no) {
        this.shippingNo = shipping_no;
    }

    public void setSize_total(String size_total) {
        this.sizeTotal = size_total;
    }

    /**
     * Stores the value unchanged; callers needing a number must parse it and handle failure
     * themselves.
     */
    public void setStarVal(String starVal) {
        this.starVal = starVal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_label(String status_label) {
        this.statusLabel = status_label;
    }

    public void setSub_total(String sub_total) {
        this.subTotal = sub_total;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotal_qty(String total_qty) {
        this.totalQty = total_qty;
    }

    public void setTransfer_no(String transfer_no) {
        this.transferNo = transfer_no;
    }

    /**
     * Like every setter above, this writes only its own field.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
