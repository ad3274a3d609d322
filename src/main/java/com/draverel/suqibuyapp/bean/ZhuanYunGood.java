/*
 * Describes one ZhuanYun goods entry: its id and package id, tracking number and company,
 * thumbnail, name, description, weight, the time it was signed for, a status code with a readable
 * label, and an added flag. It implements Serializable, so an instance can travel through Java
 * serialization, such as an Intent extra. is_added can be written but has no getter here.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so the whole object serializes without extra work.
 */
public class ZhuanYunGood implements Serializable {
    private String id;
    private String daishou_package_id;
    private String express_no;
    private String expresss_company_name;
    private String item_thumb;
    private String item_name;
    private String item_description;
    private String weight;
    private String signed_at;
    /**
     * item_status holds the raw code and item_status_label the text to show; both are stored as
     * set and neither is derived from the other.
     */
    private String item_status;
    private String item_status_label;
    /**
     * Defaults to false and is written only through setIs_added.
     */
    private boolean is_added;

    public String getId() {
        return id;
    }

    public String getDaishou_package_id() {
        return daishou_package_id;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getExpresss_company_name() {
        return expresss_company_name;
    }

    public String getItem_thumb() {
        return item_thumb;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getWeight() {
        return weight;
    }

    public String getSigned_at() {
        return signed_at;
    }

    public String getItem_status() {
        return item_status;
    }

    public String getItem_status_label() {
        return item_status_label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDaishou_package_id(String daishou_package_id) {
        this.daishou_package_id = daishou_package_id;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public void setExpresss_company_name(String expresss_company_name) {
        this.expresss_company_name = expresss_company_name;
    }

    public void setItem_thumb(String item_thumb) {
        this.item_thumb = item_thumb;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSigned_at(String signed_at) {
        this.signed_at = signed_at;
    }

    public void setItem_status(String item_status) {
        this.item_status = item_status;
    }

    public void setItem_status_label(String item_status_label) {
        this.item_status_label = item_status_label;
    }

    public void setIs_added(boolean is_added) {
        this.is_added = is_added;
    }
}
