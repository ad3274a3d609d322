/*
 * Holds one order's detail as public fields: text values, two boolean flags and a list of per-item
 * records, with a getter and setter for each. Items live in the nested ItemsBean, which follows
 * the same pattern for one entry's name, thumbnail, express data, status, quantity, weight and
 * time. No accessor validates, converts or copies anything, so callers see and share the exact
 * references stored.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization covers the whole object only if the list assigned to items is itself
 * serializable; the other declared types here are String, boolean and the nested Serializable
 * class.
 */
public class PinYouZhuanYunPinYuanOrderDetail implements Serializable {

    /**
     * Field naming is mixed. The camelCase fields differ from their accessor property names
     * (hasPinZhuAddress versus has_pin_zhu_address), while snake_case fields such as transfer_no
     * match theirs. As a result, a mapper that binds by field and one that binds by accessor
     * produce different keys only for the camelCase group.
     */
    public boolean hasPinZhuAddress;
    public String pinZhuAddressName;
    public String pinZhuAddressTelWork;
    public String pinZhuAddressWeixin;
    public String pinZhuAddressQq;
    public String pinZhuAddressDetail;
    public String transfer_no;
    public String shipping_method;
    public String notice;
    public String complete_at;
    /**
     * Quantities, weights and money totals are text; nothing here parses them or checks that
     * sub_total and grand_total agree.
     */
    public String total_qty;
    public String calculated_weight;
    public String sub_total;
    public String grand_total;
    public String shipping_at;
    public boolean hasPinTuanFee;
    public String quHuoMa;
    public String pickFee;

    /**
     * This field is null until set, and getItems returns this same reference, so adding to or
     * clearing the returned list changes this object's items.
     */
    public List<ItemsBean> items;

    public String getCalculated_weight() {
        return calculated_weight;
    }

    public String getComplete_at() {
        return complete_at;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getNotice() {
        return notice;
    }

    public String getPick_fee() {
        return pickFee;
    }

    public String getPin_zhu_address_detail() {
        return pinZhuAddressDetail;
    }

    public String getPin_zhu_address_name() {
        return pinZhuAddressName;
    }

    public String getPin_zhu_address_qq() {
        return pinZhuAddressQq;
    }

    public String getPin_zhu_address_tel_work() {
        return pinZhuAddressTelWork;
    }

    public String getPin_zhu_address_weixin() {
        return pinZhuAddressWeixin;
    }

    public String getQu_huo_ma() {
        return quHuoMa;
    }

    public String getShipping_at() {
        return shipping_at;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public String getSub_total() {
        return sub_total;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public String getTransfer_no() {
        return transfer_no;
    }

    /**
     * Both flags default to false, so an object built without calling these setters reports false
     * for each.
     */
    public boolean isHas_pin_tuan_fee() {
        return hasPinTuanFee;
    }

    public boolean isHas_pin_zhu_address() {
        return hasPinZhuAddress;
    }

    public void setCalculated_weight(String calculated_weight) {
        this.calculated_weight = calculated_weight;
    }

    public void setComplete_at(String complete_at) {
        this.complete_at = complete_at;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setHas_pin_tuan_fee(boolean has_pin_tuan_fee) {
        this.hasPinTuanFee = has_pin_tuan_fee;
    }

    public void setHas_pin_zhu_address(boolean has_pin_zhu_address) {
        this.hasPinZhuAddress = has_pin_zhu_address;
    }

    /**
     * Stores the caller's list by reference with no copy or null check, so a later change to that
     * list shows through getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPick_fee(String pick_fee) {
        this.pickFee = pick_fee;
    }

    public void setPin_zhu_address_detail(String pin_zhu_address_detail) {
        this.pinZhuAddressDetail = pin_zhu_address_detail;
    }

    public void setPin_zhu_address_name(String pin_zhu_address_name) {
        this.pinZhuAddressName = pin_zhu_address_name;
    }

    public void setPin_zhu_address_qq(String pin_zhu_address_qq) {
        this.pinZhuAddressQq = pin_zhu_address_qq;
    }

    public void setPin_zhu_address_tel_work(String pin_zhu_address_tel_work) {
        this.pinZhuAddressTelWork = pin_zhu_address_tel_work;
    }

    public void setPin_zhu_address_weixin(String pin_zhu_address_weixin) {
        this.pinZhuAddressWeixin = pin_zhu_address_weixin;
    }

    public void setQu_huo_ma(String qu_huo_ma) {
        this.quHuoMa = qu_huo_ma;
    }

    public void setShipping_at(String shipping_at) {
        this.shipping_at = shipping_at;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    public void setTransfer_no(String transfer_no) {
        this.transfer_no = transfer_no;
    }

    /**
     * This class is static, so it needs no outer instance and can be serialized on its own. It is
     * a separate type from the ItemsBean nested in PinYouZhuanYunPinZhuOrderDetail despite the
     * shared simple name, so code using both must qualify one.
     */
    public static class ItemsBean implements Serializable {

        /**
         * All item fields are text, including qty and weight. Multi-word ones are camelCase while
         * their accessors are snake_case, for example expressCompanyName behind
         * getExpress_company_name.
         */
        public String itemName;
        public String itemThumb;
        public String expressNo;
        public String expressCompanyName;
        public String status;
        public String statusLabel;
        public String qty;
        public String weight;
        public String createdAt;

        public String getCreated_at() {
            return createdAt;
        }

        public String getExpress_company_name() {
            return expressCompanyName;
        }

        public String getExpress_no() {
            return expressNo;
        }

        public String getItem_name() {
            return itemName;
        }

        public String getItem_thumb() {
            return itemThumb;
        }

        public String getQty() {
            return qty;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_label() {
            return statusLabel;
        }

        public String getWeight() {
            return weight;
        }

        public void setCreated_at(String created_at) {
            this.createdAt = created_at;
        }

        public void setExpress_company_name(String express_company_name) {
            this.expressCompanyName = express_company_name;
        }

        public void setExpress_no(String express_no) {
            this.expressNo = express_no;
        }

        public void setItem_name(String item_name) {
            this.itemName = item_name;
        }

        public void setItem_thumb(String item_thumb) {
            this.itemThumb = item_thumb;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_label(String status_label) {
            this.statusLabel = status_label;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
