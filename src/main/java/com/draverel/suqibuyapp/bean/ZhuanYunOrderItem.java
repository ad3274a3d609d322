/*
 * Holds one line of a ZhuanYunOrder's goods list as plain string fields with underscore-style
 * accessors, without validation or parsing.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a serialized ZhuanYunOrder; with no explicit
 * serialVersionUID, changing its members changes the computed one.
 */
public class ZhuanYunOrderItem implements Serializable {
    public String id;
    public String thumbnail;
    public String itemCode;
    public String itemName;
    public String itemParams;
    /**
     * qty, weight and size are text held exactly as set; callers must parse them and allow for
     * null.
     */
    public String qty;
    public String weight;
    public String size;
    public String detail;

    public String getDetail() {
        return detail;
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

    public String getItem_params() {
        return itemParams;
    }

    public String getQty() {
        return qty;
    }

    public String getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getWeight() {
        return weight;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Item accessors follow the same underscore naming as ZhuanYunOrder, so item_code maps to
     * itemCode.
     */
    public void setItem_code(String item_code) {
        this.itemCode = item_code;
    }

    public void setItem_name(String item_name) {
        this.itemName = item_name;
    }

    public void setItem_params(String item_params) {
        this.itemParams = item_params;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
