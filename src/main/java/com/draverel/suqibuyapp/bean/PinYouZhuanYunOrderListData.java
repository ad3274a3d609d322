/*
 * Describes one row of an order list: identifiers (id, packageNo, pintuanOrderNo, transferNo,
 * expressNo), item text and thumbnail, fee and total amounts, status and three action flags. As in
 * Package, fields are camelCase while accessors carry snake_case names, so bean-property tools see
 * agency_fee, pintuan_order_no and so on. Every method only reads or writes one field; there is no
 * derived state and no check that amounts add up.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class PinYouZhuanYunOrderListData implements Serializable {
    /**
     * Fees and totals are strings held as given; grandTotal is not computed from subTotal,
     * agencyFee or insuranceFee here, so a caller that changes one must set the others itself.
     */
    public String agencyFee;
    public String companyName;
    public String createdAt;
    public String expressNo;
    public String grandTotal;
    /**
     * The id is a plain string with no format or uniqueness check, so duplicates or null are kept
     * as set.
     */
    public String id;
    public String insuranceFee;
    public String itemDetail;
    public String itemName;
    public String itemThumb;
    public String packageNo;
    public String pintuanOrderNo;
    public String shippingMethod;
    public String status;
    public String statusLabel;
    public String subTotal;
    public String transferNo;
    /**
     * These three flags are primitive booleans and read false until set.
     */
    public boolean isPinZhu;
    public boolean needConfirmShipped;
    public boolean needPay;

    public String getAgency_fee() {
        return agencyFee;
    }

    public String getCompany_name() {
        return companyName;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getExpress_no() {
        return expressNo;
    }

    public String getGrand_total() {
        return grandTotal;
    }

    public String getId() {
        return id;
    }

    public String getInsurance_fee() {
        return insuranceFee;
    }

    public String getItem_detail() {
        return itemDetail;
    }

    public String getItem_name() {
        return itemName;
    }

    public String getItem_thumb() {
        return itemThumb;
    }

    public String getPackage_no() {
        return packageNo;
    }

    public String getPintuan_order_no() {
        return pintuanOrderNo;
    }

    public String getShipping_method() {
        return shippingMethod;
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

    public String getTransfer_no() {
        return transferNo;
    }

    /**
     * The accessor's is prefix plus the field's own is prefix gives the bean property is_pin_zhu.
     */
    public boolean isIs_pin_zhu() {
        return isPinZhu;
    }

    public boolean isNeed_confirm_shipped() {
        return needConfirmShipped;
    }

    public boolean isNeed_pay() {
        return needPay;
    }

    public void setAgency_fee(String agency_fee) {
        this.agencyFee = agency_fee;
    }

    public void setCompany_name(String company_name) {
        this.companyName = company_name;
    }

    public void setCreated_at(String created_at) {
        this.createdAt = created_at;
    }

    public void setExpress_no(String express_no) {
        this.expressNo = express_no;
    }

    public void setGrand_total(String grand_total) {
        this.grandTotal = grand_total;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsurance_fee(String insurance_fee) {
        this.insuranceFee = insurance_fee;
    }

    /**
     * Assigning without this. works the same here, because the parameter name is_pin_zhu does not
     * shadow the field isPinZhu.
     */
    public void setIs_pin_zhu(boolean is_pin_zhu) {
        isPinZhu = is_pin_zhu;
    }

    public void setItem_detail(String item_detail) {
        this.itemDetail = item_detail;
    }

    public void setItem_name(String item_name) {
        this.itemName = item_name;
    }

    public void setItem_thumb(String item_thumb) {
        this.itemThumb = item_thumb;
    }

    public void setNeed_confirm_shipped(boolean need_confirm_shipped) {
        this.needConfirmShipped = need_confirm_shipped;
    }

    /**
     * This setter and setNeed_confirm_shipped each change one flag only; neither touches status or
     * statusLabel, so flags and status text can disagree unless the caller sets both.
     */
    public void setNeed_pay(boolean need_pay) {
        this.needPay = need_pay;
    }

    public void setPackage_no(String package_no) {
        this.packageNo = package_no;
    }

    public void setPintuan_order_no(String pintuan_order_no) {
        this.pintuanOrderNo = pintuan_order_no;
    }

    public void setShipping_method(String shipping_method) {
        this.shippingMethod = shipping_method;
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

    public void setTransfer_no(String transfer_no) {
        this.transferNo = transfer_no;
    }
}
