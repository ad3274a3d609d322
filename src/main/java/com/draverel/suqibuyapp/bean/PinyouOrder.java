/*
 * Holds an order's descriptive data as thirteen public string fields, named in snake_case to match
 * their accessors, each with a getter and setter that only read or write that field.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class PinyouOrder implements Serializable {
    /**
     * Limits, counts and dates such as max_weight, joined_weight, joined_person and last_date are
     * strings, so nothing here compares joined_weight against max_weight or checks last_date; any
     * such rule belongs to the caller, which must parse the text first.
     */
    public String cat_limit;
    public String description;
    public String joined_person;
    public String joined_weight;
    public String last_date;
    public String max_length;
    public String max_weight;
    public String notice;
    /**
     * Free-text fields like pickup_address, notice and ship_method_intro are stored verbatim, with
     * null or empty values kept as set.
     */
    public String pickup_address;
    public String ship_method;
    public String ship_method_intro;
    public String ship_no;
    /**
     * Field names match the accessor stems exactly, so binding by field and binding by bean
     * property both see the same names, unlike Package and PinYouZhuanYunOrderListData.
     */
    public String weixin_customer_service;

    public String getCat_limit() {
        return cat_limit;
    }

    public String getDescription() {
        return description;
    }

    public String getJoined_person() {
        return joined_person;
    }

    public String getJoined_weight() {
        return joined_weight;
    }

    public String getLast_date() {
        return last_date;
    }

    public String getMax_length() {
        return max_length;
    }

    public String getMax_weight() {
        return max_weight;
    }

    public String getNotice() {
        return notice;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public String getShip_method() {
        return ship_method;
    }

    public String getShip_method_intro() {
        return ship_method_intro;
    }

    public String getShip_no() {
        return ship_no;
    }

    public String getWeixin_customer_service() {
        return weixin_customer_service;
    }

    public void setCat_limit(String cat_limit) {
        this.cat_limit = cat_limit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJoined_person(String joined_person) {
        this.joined_person = joined_person;
    }

    public void setJoined_weight(String joined_weight) {
        this.joined_weight = joined_weight;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
    }

    public void setMax_length(String max_length) {
        this.max_length = max_length;
    }

    public void setMax_weight(String max_weight) {
        this.max_weight = max_weight;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public void setShip_method(String ship_method) {
        this.ship_method = ship_method;
    }

    public void setShip_method_intro(String ship_method_intro) {
        this.ship_method_intro = ship_method_intro;
    }

    public void setShip_no(String ship_no) {
        this.ship_no = ship_no;
    }

    public void setWeixin_customer_service(String weixin_customer_service) {
        this.weixin_customer_service = weixin_customer_service;
    }
}
