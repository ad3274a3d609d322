/*
 * Holds an order header together with its list of goods lines, both as plain serializable data
 * with getters and setters and no logic. Monetary values such as totals, fees, discounts, credits
 * and paid amounts are Strings kept exactly as set, so any arithmetic belongs to callers. The
 * goods list is held by reference: getGoods returns the same list that setGoods received, so edits
 * made through either side show up in the order. The nested GoodsBean carries the per-line image,
 * name, params and price.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an order also serializes its goods list, which works only when the List
 * implementation itself is serializable; the GoodsBean elements already are. No serialVersionUID
 * is declared, so changing fields changes the derived one and breaks reading older serialized
 * forms.
 */
public class DaigouOrder implements Serializable {
    private String daigou_order_no;
    private String status;
    private String status_label;
    /**
     * grand_total, sub_total, agency_fee, coupon_discount_amount and credits_amount are separate
     * Strings. The class does not check that the grand total equals the other parts combined.
     */
    private String grand_total;
    private String sub_total;
    private String agency_fee;
    private String coupon_code;
    private String coupon_discount_amount;
    /**
     * credits_point_total and credits_amount are stored independently, and no conversion between
     * points and amount happens here.
     */
    private String credits_point_total;
    private String credits_amount;
    private String total_qty;
    private String created_at;
    /**
     * paid_total and paid_total_amount are two distinct fields with their own setters, so setting
     * one leaves the other unchanged.
     */
    private String paid_total;
    private String paid_total_amount;
    private String paid_at;
    private String custom_remark;
    private String waiting_pay_total;
    private String user_cash;
    /**
     * The three flags are not derived from status. Booleans default to false, so an order whose
     * flags were never set reads as not waiting payment and not cancellable.
     */
    private boolean is_waiting_payment;
    private boolean can_cancel;
    private boolean show_chongzhi_link;
    /**
     * Null until setGoods is called, so callers iterating getGoods must handle null as well as an
     * empty list.
     */
    private List<GoodsBean> goods;

    public String getDaigou_order_no() {
        return daigou_order_no;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getSub_total() {
        return sub_total;
    }

    public String getAgency_fee() {
        return agency_fee;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public String getCredits_point_total() {
        return credits_point_total;
    }

    public String getCredits_amount() {
        return credits_amount;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPaid_total() {
        return paid_total;
    }

    public String getPaid_total_amount() {
        return paid_total_amount;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getCustom_remark() {
        return custom_remark;
    }

    public String getWaiting_pay_total() {
        return waiting_pay_total;
    }

    public String getUser_cash() {
        return user_cash;
    }

    public boolean isIs_waiting_payment() {
        return is_waiting_payment;
    }

    public boolean isCan_cancel() {
        return can_cancel;
    }

    public boolean isShow_chongzhi_link() {
        return show_chongzhi_link;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setDaigou_order_no(String daigou_order_no) {
        this.daigou_order_no = daigou_order_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public void setAgency_fee(String agency_fee) {
        this.agency_fee = agency_fee;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public void setCredits_point_total(String credits_point_total) {
        this.credits_point_total = credits_point_total;
    }

    public void setCredits_amount(String credits_amount) {
        this.credits_amount = credits_amount;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPaid_total(String paid_total) {
        this.paid_total = paid_total;
    }

    public void setPaid_total_amount(String paid_total_amount) {
        this.paid_total_amount = paid_total_amount;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public void setCustom_remark(String custom_remark) {
        this.custom_remark = custom_remark;
    }

    public void setWaiting_pay_total(String waiting_pay_total) {
        this.waiting_pay_total = waiting_pay_total;
    }

    public void setUser_cash(String user_cash) {
        this.user_cash = user_cash;
    }

    public void setIs_waiting_payment(boolean is_waiting_payment) {
        this.is_waiting_payment = is_waiting_payment;
    }

    public void setCan_cancel(boolean can_cancel) {
        this.can_cancel = can_cancel;
    }

    public void setShow_chongzhi_link(boolean show_chongzhi_link) {
        this.show_chongzhi_link = show_chongzhi_link;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Static nested, so goods lines keep no reference to an enclosing order and can be created on
     * their own. It implements Serializable so an order's list can be serialized with it.
     * item_price is a String, like the order totals.
     */
    public static class GoodsBean implements Serializable {
        private String item_image;
        private String item_name;
        private String item_params;
        private String item_price;

        public String getItem_image() {
            return item_image;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_params() {
            return item_params;
        }

        public String getItem_price() {
            return item_price;
        }

        public void setItem_image(String item_image) {
            this.item_image = item_image;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_params(String item_params) {
            this.item_params = item_params;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }
    }
}
