/*
 * Holds one order's detail as public fields: text for notes, numbers, fees, totals and status,
 * three boolean flags, and a list of nested ItemsBean entries, each carrying its own customer,
 * express, fee and status data plus one flag. Every getter returns its field and every setter
 * assigns it directly, with no validation, parsing, defaults or copying. Multi-word fields are
 * camelCase while accessors are snake_case, so property names seen through accessors differ from
 * the field names.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also reaches the items list and its ItemsBean entries. This
 * works only while that list's implementation is serializable, since ItemsBean and the other field
 * types already are.
 */
public class PinYouZhuanYunPinZhuOrderDetail implements Serializable {

    /**
     * Fees, declared value, weight, size and totals are held as strings. Callers must parse them,
     * and nothing here ties grandTotal to subTotal or to the fee fields.
     */
    public String agencyFee;
    public String applyValue;
    public String createdAt;
    public String exceptionNote;
    public String grandTotal;
    public String id;
    public String insuranceFee;
    /**
     * This field is null until setItems runs. The same reference is handed out by getItems and
     * taken in by setItems, so the list is shared with whoever supplied or read it.
     */
    public List<ItemsBean> items;
    public String orderNote;
    public String packageNo;
    public String packageNote;
    public String pintuanOrderNo;
    public String shippingMethod;
    public String shippingMethodDescription;
    public String shippingNo;
    public String sizeTotal;
    public String status;
    public String statusLabel;
    public String subTotal;
    public String totalQty;
    public String transferNo;
    public String warehouseNote;
    public String weight;
    /**
     * These three flags default to false, so an instance that never had them set reports false
     * from isCan_batch_confirm_shipped, isNeed_confirm_shipped and isNeed_pay.
     */
    public boolean canBatchConfirmShipped;
    public boolean needConfirmShipped;
    public boolean needPay;
    public String notice;

    /**
     * An example of the naming split: the getter is getAgency_fee, so an accessor-based mapper
     * sees the property agency_fee while a field-based one sees agencyFee. Keep both sides in step
     * when renaming.
     */
    public String getAgency_fee() {
        return agencyFee;
    }

    public String getApply_value() {
        return applyValue;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getException_note() {
        return exceptionNote;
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getNotice() {
        return notice;
    }

    public String getOrder_note() {
        return orderNote;
    }

    public String getPackage_no() {
        return packageNo;
    }

    public String getPackage_note() {
        return packageNote;
    }

    public String getPintuan_order_no() {
        return pintuanOrderNo;
    }

    public String getShipping_method() {
        return shippingMethod;
    }

    public String getShipping_method_description() {
        return shippingMethodDescription;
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

    public String getTotal_qty() {
        return totalQty;
    }

    public String getTransfer_no() {
        return transferNo;
    }

    public String getWarehouse_note() {
        return warehouseNote;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isCan_batch_confirm_shipped() {
        return canBatchConfirmShipped;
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

    public void setApply_value(String apply_value) {
        this.applyValue = apply_value;
    }

    /**
     * Unlike the other setters, the parameter is named like the field rather than in snake_case;
     * it still just assigns the flag.
     */
    public void setCan_batch_confirm_shipped(boolean canBatchConfirmShipped) {
        this.canBatchConfirmShipped = canBatchConfirmShipped;
    }

    public void setCreated_at(String created_at) {
        this.createdAt = created_at;
    }

    public void setException_note(String exception_note) {
        this.exceptionNote = exception_note;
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
     * Keeps the given list as is, including null, so later changes to it are visible through
     * getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNeed_confirm_shipped(boolean need_confirm_shipped) {
        this.needConfirmShipped = need_confirm_shipped;
    }

    public void setNeed_pay(boolean need_pay) {
        this.needPay = need_pay;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOrder_note(String order_note) {
        this.orderNote = order_note;
    }

    public void setPackage_no(String package_no) {
        this.packageNo = package_no;
    }

    public void setPackage_note(String package_note) {
        this.packageNote = package_note;
    }

    public void setPintuan_order_no(String pintuan_order_no) {
        this.pintuanOrderNo = pintuan_order_no;
    }

    public void setShipping_method(String shipping_method) {
        this.shippingMethod = shipping_method;
    }

    public void setShipping_method_description(String shipping_method_description) {
        this.shippingMethodDescription = shipping_method_description;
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

    public void setTotal_qty(String total_qty) {
        this.totalQty = total_qty;
    }

    public void setTransfer_no(String transfer_no) {
        this.transferNo = transfer_no;
    }

    public void setWarehouse_note(String warehouse_note) {
        this.warehouseNote = warehouse_note;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * A static nested item record distinct from the ItemsBean in PinYouZhuanYunPinYuanOrderDetail.
     * The two share a simple name but not their fields, so imports or qualified names must pick
     * the right one.
     */
    public static class ItemsBean implements Serializable {
        /**
         * Item weight, fees and totals are text like the outer totals, and nothing here relates
         * them to the parent order's values.
         */
        public String calculatedWeight;
        /**
         * This per-item flag defaults to false and is independent of the order-level
         * canBatchConfirmShipped and needConfirmShipped flags, since no code here derives one from
         * another.
         */
        public boolean canConfirmShipped;
        public String createdAt;
        public String customerEmail;
        public String customerName;
        public String expressCompanyName;
        public String expressNo;
        public String grandTotal;
        public String itemName;
        public String pickFee;
        /**
         * Contact and identity fields are plain strings with no format checks, and null is
         * returned as stored.
         */
        public String pinYouMobile;
        public String pinYouName;
        public String pinYouVerifyNo;
        public String quHuoMa;
        public String status;
        public String statusLabel;
        public String subTotal;
        /**
         * Single-word fields such as uid and status share their name with their accessor property,
         * unlike the multi-word fields above.
         */
        public String uid;

        public String getCalculated_weight() {
            return calculatedWeight;
        }

        public String getCreated_at() {
            return createdAt;
        }

        public String getCustomer_email() {
            return customerEmail;
        }

        public String getCustomer_name() {
            return customerName;
        }

        public String getExpress_company_name() {
            return expressCompanyName;
        }

        public String getExpress_no() {
            return expressNo;
        }

        public String getGrand_total() {
            return grandTotal;
        }

        public String getItem_name() {
            return itemName;
        }

        public String getPick_fee() {
            return pickFee;
        }

        public String getPin_you_mobile() {
            return pinYouMobile;
        }

        public String getPin_you_name() {
            return pinYouName;
        }

        public String getPin_you_verify_no() {
            return pinYouVerifyNo;
        }

        public String getQu_huo_ma() {
            return quHuoMa;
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

        public String getUid() {
            return uid;
        }

        /**
         * The boolean accessor uses the is prefix, so accessor-based tools see the property
         * can_confirm_shipped.
         */
        public boolean isCan_confirm_shipped() {
            return canConfirmShipped;
        }

        public void setCalculated_weight(String calculated_weight) {
            this.calculatedWeight = calculated_weight;
        }

        public void setCan_confirm_shipped(boolean can_confirm_shipped) {
            this.canConfirmShipped = can_confirm_shipped;
        }

        public void setCreated_at(String created_at) {
            this.createdAt = created_at;
        }

        public void setCustomer_email(String customer_email) {
            this.customerEmail = customer_email;
        }

        public void setCustomer_name(String customer_name) {
            this.customerName = customer_name;
        }

        public void setExpress_company_name(String express_company_name) {
            this.expressCompanyName = express_company_name;
        }

        public void setExpress_no(String express_no) {
            this.expressNo = express_no;
        }

        public void setGrand_total(String grand_total) {
            this.grandTotal = grand_total;
        }

        public void setItem_name(String item_name) {
            this.itemName = item_name;
        }

        public void setPick_fee(String pick_fee) {
            this.pickFee = pick_fee;
        }

        public void setPin_you_mobile(String pin_you_mobile) {
            this.pinYouMobile = pin_you_mobile;
        }

        public void setPin_you_name(String pin_you_name) {
            this.pinYouName = pin_you_name;
        }

        public void setPin_you_verify_no(String pin_you_verify_no) {
            this.pinYouVerifyNo = pin_you_verify_no;
        }

        public void setQu_huo_ma(String qu_huo_ma) {
            this.quHuoMa = qu_huo_ma;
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

        /**
         * As with every setter here, the value is stored unchanged, including null.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
