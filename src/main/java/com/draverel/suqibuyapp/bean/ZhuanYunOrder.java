/*
 * Holds one order's summary, pricing, shipping and status values plus its list of
 * ZhuanYunOrderItem lines as plain mutable data, with no logic of its own. Each field is public
 * and also has a getter and setter named with the underscore form of the field (getShipping_method
 * for shippingMethod), so both routes read and write the same value. Nothing is validated, parsed
 * or computed: amounts, counts and timestamps stay as the strings they were given, and unset
 * fields stay null or false. Because this class and its item type are Serializable, a whole order
 * with its items can go through Java serialization together.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the JVM computes one from the class's
 * members; adding, removing or renaming a member changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class ZhuanYunOrder implements Serializable {
    /**
     * id is a plain string, and the class does not override equals or hashCode, so two orders with
     * the same id are still different objects in lists, sets and maps.
     */
    public String id;
    public String thumbnail;
    public String packageNo;
    public String shippingAddressCountry;
    public String shippingMethodName;
    public String shippingMethodDescription;
    public String shippingMethod;
    public String weight;
    public String sizeTotal;
    /**
     * Counts and measures such as totalQty, weight and sizeTotal are strings, not numbers; a
     * caller doing arithmetic must parse them and handle null or non-numeric text itself.
     */
    public String totalQty;
    public String status;
    public String statusLabel;
    public String customerNote;
    /**
     * subTotal, grandTotal and the other amounts below are text too: setGrand_total("12.50")
     * stores exactly "12.50", and nothing here checks it against subTotal or the fee and discount
     * fields.
     */
    public String subTotal;
    public String grandTotal;
    public String createdAt;
    /**
     * Primitive flags start false, so isCan_payment() and isCan_cancel() return false until their
     * setters or a direct field write change them.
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
    public String userRemainCash;
    public String waitingPaymentTotal;
    /**
     * needIncharge likewise defaults to false, and its accessor is the is-prefixed isNeed_incharge
     * rather than a get form.
     */
    public boolean needIncharge;
    public String applyValue;
    public String packageFee;
    public String warehouseFee;
    /**
     * warehouseFeeLabel is a separate string beside warehouseFee; the two are set independently
     * and nothing keeps them consistent.
     */
    public String warehouseFeeLabel;
    public String creditsPointTotal;
    public String creditsAmount;
    public String couponCode;
    public String couponDiscountAmount;
    public String usergroupDiscountAmount;
    public String insuranceAmount;
    public String insuranceFee;
    public String agencyFee;
    public String shippingAddress;
    /**
     * Held by reference: setGoods stores the passed list and getGoods returns that same object, so
     * edits through either side change this order's items. It is null until set, so callers must
     * check before iterating. Serializing the order serializes this list too, which works only if
     * the List implementation itself is Serializable.
     */
    public List<ZhuanYunOrderItem> goods;

    /**
     * Getter names use the underscore spelling of the field, so under JavaBeans naming rules this
     * property is agency_fee, not agencyFee.
     */
    public String getAgency_fee() {
        return agencyFee;
    }

    public String getApply_value() {
        return applyValue;
    }

    public String getComplete_at() {
        return completeAt;
    }

    public String getCoupon_code() {
        return couponCode;
    }

    public String getCoupon_discount_amount() {
        return couponDiscountAmount;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getCredits_amount() {
        return creditsAmount;
    }

    public String getCredits_point_total() {
        return creditsPointTotal;
    }

    public String getCustomer_note() {
        return customerNote;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<ZhuanYunOrderItem> getGoods() {
        return goods;
    }

    public String getGrand_total() {
        return grandTotal;
    }

    public String getId() {
        return id;
    }

    public String getInsurance_amount() {
        return insuranceAmount;
    }

    public String getInsurance_fee() {
        return insuranceFee;
    }

    public String getLast_history() {
        return lastHistory;
    }

    public String getPackage_fee() {
        return packageFee;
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

    public String getShipping_address() {
        return shippingAddress;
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

    public String getUser_remain_cash() {
        return userRemainCash;
    }

    public String getUsergroup_discount_amount() {
        return usergroupDiscountAmount;
    }

    public String getWaiting_payment_total() {
        return waitingPaymentTotal;
    }

    public String getWarehouse_fee() {
        return warehouseFee;
    }

    public String getWarehouse_fee_label() {
        return warehouseFeeLabel;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Boolean getters use the is prefix, giving bean properties can_cancel, can_payment and
     * need_incharge.
     */
    public boolean isCan_cancel() {
        return canCancel;
    }

    public boolean isCan_payment() {
        return canPayment;
    }

    public boolean isNeed_incharge() {
        return needIncharge;
    }

    /**
     * Setters only assign; they accept null or any text and never touch another field.
     */
    public void setAgency_fee(String agency_fee) {
        this.agencyFee = agency_fee;
    }

    public void setApply_value(String apply_value) {
        this.applyValue = apply_value;
    }

    public void setCan_cancel(boolean can_cancel) {
        this.canCancel = can_cancel;
    }

    public void setCan_payment(boolean can_payment) {
        this.canPayment = can_payment;
    }

    public void setComplete_at(String complete_at) {
        this.completeAt = complete_at;
    }

    public void setCoupon_code(String coupon_code) {
        this.couponCode = coupon_code;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.couponDiscountAmount = coupon_discount_amount;
    }

    public void setCreated_at(String created_at) {
        this.createdAt = created_at;
    }

    public void setCredits_amount(String credits_amount) {
        this.creditsAmount = credits_amount;
    }

    public void setCredits_point_total(String credits_point_total) {
        this.creditsPointTotal = credits_point_total;
    }

    public void setCustomer_note(String customer_note) {
        this.customerNote = customer_note;
    }

    /**
     * Replaces the whole item list; passing null clears it, and later changes to the passed list
     * show up in this order.
     */
    public void setGoods(List<ZhuanYunOrderItem> goods) {
        this.goods = goods;
    }

    public void setGrand_total(String grand_total) {
        this.grandTotal = grand_total;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsurance_amount(String insurance_amount) {
        this.insuranceAmount = insurance_amount;
    }

    public void setInsurance_fee(String insurance_fee) {
        this.insuranceFee = insurance_fee;
    }

    public void setLast_history(String last_history) {
        this.lastHistory = last_history;
    }

    public void setNeed_incharge(boolean need_incharge) {
        this.needIncharge = need_incharge;
    }

    public void setPackage_fee(String package_fee) {
        this.packageFee = package_fee;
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

    public void setShipping_address(String shipping_address) {
        this.shippingAddress = shipping_address;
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

    public void setUser_remain_cash(String user_remain_cash) {
        this.userRemainCash = user_remain_cash;
    }

    public void setUsergroup_discount_amount(String usergroup_discount_amount) {
        this.usergroupDiscountAmount = usergroup_discount_amount;
    }

    public void setWaiting_payment_total(String waiting_payment_total) {
        this.waitingPaymentTotal = waiting_payment_total;
    }

    public void setWarehouse_fee(String warehouse_fee) {
        this.warehouseFee = warehouse_fee;
    }

    public void setWarehouse_fee_label(String warehouse_fee_label) {
        this.warehouseFeeLabel = warehouse_fee_label;
    }

    /**
     * weight is stored as the given text, with no trimming, unit handling or format check.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
