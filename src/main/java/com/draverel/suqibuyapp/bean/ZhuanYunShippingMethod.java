/*
 * Holds one shipping option's attributes as strings plus an isSelected flag, with underscore-style
 * accessors over public fields; nothing here computes fees or checks limits.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class ZhuanYunShippingMethod implements Serializable {
    public String baseSizeWeight;
    public String calculateShippingFee;
    public String description;
    public String shippingMethod;
    /**
     * limitHeight, limitWeight, baseSizeWeight and calculateShippingFee are text, not numbers, so
     * any numeric use needs the caller to parse them.
     */
    public String limitHeight;
    public String limitWeight;
    /**
     * isSelected starts false; isIs_selected and setIs_selected read and write it, giving the bean
     * property is_selected.
     */
    public boolean isSelected;
    public String id;

    public String getBase_size_weight() {
        return baseSizeWeight;
    }

    public String getCalculate_shipping_fee() {
        return calculateShippingFee;
    }

    /**
     * getDescripion and setDescripion are the only accessors that read and write the description
     * field.
     */
    public String getDescripion() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLimit_height() {
        return limitHeight;
    }

    public String getLimit_weight() {
        return limitWeight;
    }

    public String getShipping_method() {
        return shippingMethod;
    }

    public boolean isIs_selected() {
        return isSelected;
    }

    public void setBase_size_weight(String base_size_weight) {
        this.baseSizeWeight = base_size_weight;
    }

    public void setCalculate_shipping_fee(String calculate_shipping_fee) {
        this.calculateShippingFee = calculate_shipping_fee;
    }

    public void setDescripion(String descripion) {
        this.description = descripion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_selected(boolean is_selected) {
        this.isSelected = is_selected;
    }

    public void setLimit_height(String limit_height) {
        this.limitHeight = limit_height;
    }

    public void setLimit_weight(String limit_weight) {
        this.limitWeight = limit_weight;
    }

    public void setShipping_method(String shipping_method) {
        this.shippingMethod = shipping_method;
    }
}
