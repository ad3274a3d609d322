/*
 * Holds one item record as public text fields plus one boolean flag, with a getter and setter for
 * each field. Each accessor reads or writes its field directly with no checks, conversion or
 * defaults, so the fields and the accessors are two views of the same state and null passes
 * through unchanged.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a String or a boolean; adding a field of a
 * non-serializable type would make default serialization of this object fail.
 */
public class PackageItem implements Serializable {

    public String createdAt;
    public String description;
    public String id;
    public boolean isNeedCheck;
    public String itemCode;
    public String itemName;
    /**
     * Quantity and weight are stored as text, so any arithmetic needs the caller to parse them,
     * and nothing here checks their format.
     */
    public String itemQty;
    public String status;
    public String statusLabel;
    public String weight;
    public String itemThumb;
    public String name;
    public String desc;
    public String catInfo;

    /**
     * Accessors use snake_case while multi-word fields use camelCase: a tool that finds properties
     * through getters and setters sees the key cat_info, whereas one reading fields sees catInfo.
     */
    public String getCat_info() {
        return catInfo;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getItem_code() {
        return itemCode;
    }

    public String getItem_name() {
        return itemName;
    }

    public String getItem_qty() {
        return itemQty;
    }

    public String getItem_thumb() {
        return itemThumb;
    }

    public String getName() {
        return name;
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

    /**
     * The boolean field defaults to false, so this returns false until the setter runs or the
     * field is assigned.
     */
    public boolean isIs_need_check() {
        return isNeedCheck;
    }

    public void setCat_info(String cat_info) {
        this.catInfo = cat_info;
    }

    public void setCreated_at(String created_at) {
        this.createdAt = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_need_check(boolean is_need_check) {
        this.isNeedCheck = is_need_check;
    }

    public void setItem_code(String item_code) {
        this.itemCode = item_code;
    }

    public void setItem_name(String item_name) {
        this.itemName = item_name;
    }

    public void setItem_qty(String item_qty) {
        this.itemQty = item_qty;
    }

    public void setItem_thumb(String item_thumb) {
        this.itemThumb = item_thumb;
    }

    public void setName(String name) {
        this.name = name;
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
