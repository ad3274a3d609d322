/*
 * Carries one package's state: timestamps, totals, courier details, status, a list of PackageItem
 * entries and several flags about which actions are open. Fields are camelCase, but every accessor
 * uses a snake_case form (getGrand_total, isCan_delete), so code that binds by bean property sees
 * names like grand_total while code that reads the fields directly sees grandTotal. Accessors only
 * copy values in or out; nothing checks that the flags agree with each other or with the totals.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because it is named Package and declared in this package, the class hides java.lang.Package here
 * and in any file that imports it by name; such code must write java.lang.Package in full to reach
 * the platform type.
 */
public class Package implements Serializable {
    public String createdAt;
    /**
     * The six boolean fields are primitives, so an instance that was never set reports false for
     * each flag rather than null.
     */
    public boolean isWaitingPayDaifu;
    public boolean isNeedCheck;
    public String waitingPaymentTotal;
    public boolean needIncharge;
    public boolean canPayment;
    public boolean canTuneToPinYou;
    public boolean canDelete;
    public String packageExpressNo;
    public String description;
    /**
     * Money, weight and quantity fields are strings stored exactly as given; empty or non-numeric
     * values pass through unchanged and must be parsed by the caller.
     */
    public String grandTotal;
    public String companyName;
    public String daishouPackageId;
    public String checkResult;
    public String paidTotal;
    /**
     * May be null until set; setItems keeps the caller's list reference rather than a copy, so
     * later changes to that list, or to the one returned by getItems, show through this object.
     */
    public List<PackageItem> items;
    public String paidAt;
    public String payDaifuAmount;
    public String status;
    public String statusLabel;
    public String weight;
    public String subQty;
    public String userRemainCash;

    public String getCheck_result() {
        return checkResult;
    }

    public String getCompany_name() {
        return companyName;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getDaishou_package_id() {
        return daishouPackageId;
    }

    public String getDescription() {
        return description;
    }

    public String getGrand_total() {
        return grandTotal;
    }

    public List<PackageItem> getItems() {
        return items;
    }

    public String getPackage_express_no() {
        return packageExpressNo;
    }

    public String getPaid_at() {
        return paidAt;
    }

    public String getPaid_total() {
        return paidTotal;
    }

    public String getPay_daifu_amount() {
        return payDaifuAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_label() {
        return statusLabel;
    }

    public String getSub_qty() {
        return subQty;
    }

    public String getUser_remain_cash() {
        return userRemainCash;
    }

    public String getWaiting_payment_total() {
        return waitingPaymentTotal;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isCan_delete() {
        return canDelete;
    }

    public boolean isCan_payment() {
        return canPayment;
    }

    public boolean isCan_tune_to_pin_you() {
        return canTuneToPinYou;
    }

    /**
     * Boolean accessors take the is prefix, so by bean rules this one exposes a property named
     * is_need_check, while isWaiting_pay_daifu exposes waiting_pay_daifu even though its field is
     * isWaitingPayDaifu.
     */
    public boolean isIs_need_check() {
        return isNeedCheck;
    }

    public boolean isNeed_incharge() {
        return needIncharge;
    }

    public boolean isWaiting_pay_daifu() {
        return isWaitingPayDaifu;
    }

    public void setCan_delete(boolean can_delete) {
        this.canDelete = can_delete;
    }

    public void setCan_payment(boolean can_payment) {
        this.canPayment = can_payment;
    }

    public void setCan_tune_to_pin_you(boolean can_tune_to_pin_you) {
        this.canTuneToPinYou = can_tune_to_pin_you;
    }

    public void setCheck_result(String check_result) {
        this.checkResult = check_result;
    }

    public void setCompany_name(String company_name) {
        this.companyName = company_name;
    }

    public void setCreated_at(String created_at) {
        this.createdAt = created_at;
    }

    public void setDaishou_package_id(String daishou_package_id) {
        this.daishouPackageId = daishou_package_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrand_total(String grand_total) {
        this.grandTotal = grand_total;
    }

    public void setIs_need_check(boolean is_need_check) {
        this.isNeedCheck = is_need_check;
    }

    public void setItems(List<PackageItem> items) {
        this.items = items;
    }

    public void setNeed_incharge(boolean need_incharge) {
        this.needIncharge = need_incharge;
    }

    public void setPackage_express_no(String package_express_no) {
        this.packageExpressNo = package_express_no;
    }

    public void setPaid_at(String paid_at) {
        this.paidAt = paid_at;
    }

    public void setPaid_total(String paid_total) {
        this.paidTotal = paid_total;
    }

    public void setPay_daifu_amount(String pay_daifu_amount) {
        this.payDaifuAmount = pay_daifu_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_label(String status_label) {
        this.statusLabel = status_label;
    }

    public void setSub_qty(String sub_qty) {
        this.subQty = sub_qty;
    }

    public void setUser_remain_cash(String user_remain_cash) {
        this.userRemainCash = user_remain_cash;
    }

    public void setWaiting_pay_daifu(boolean waiting_pay_daifu) {
        this.isWaitingPayDaifu = waiting_pay_daifu;
    }

    public void setWaiting_payment_total(String waiting_payment_total) {
        this.waitingPaymentTotal = waiting_payment_total;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
