/*
 * Holds one cart line as mutable fields, most of them Strings, with no logic beyond get and set.
 * Quantity, prices and row total are text, and item_pure_price alone is a double, so only that
 * field can be used in arithmetic without parsing. The selection flag starts false and is changed
 * through setSeletedStatus.
 */
package com.draverel.suqibuyapp.bean;

public class DaigouCartItem {
    private String id;
    private String item_url;
    private String item_name;
    private String item_image;
    private String item_store;
    private String item_thumb;
    /**
     * item_qty and item_row_total are Strings, and nothing here keeps item_row_total in step with
     * item_qty. A caller that changes the quantity must set the row total as well.
     */
    private String item_qty;
    private String item_purchasing_price;
    private String item_shipping_price;
    private String item_row_total;
    private String item_color;
    private String item_size;
    private String item_capacity;
    private String item_version;
    private String item_other;
    private String item_description;
    private String attr;
    /**
     * This is a primitive double, so an unset price reads as 0.0 rather than null, and decimal
     * sums built from it carry binary rounding error.
     */
    private double item_pure_price;
    /**
     * Read through getSelectedStatus and written through setSeletedStatus, spelled as shown. A new
     * instance is unselected because the boolean defaults to false.
     */
    private boolean selectedStatus;

    public String getId() {
        return id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_image() {
        return item_image;
    }

    public String getItem_store() {
        return item_store;
    }

    public String getItem_qty() {
        return item_qty;
    }

    public String getItem_row_total() {
        return item_row_total;
    }

    public String getAttr() {
        return attr;
    }

    public double getItem_pure_price() {
        return item_pure_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }

    public void setItem_store(String item_store) {
        this.item_store = item_store;
    }

    public void setItem_thumb(String item_thumb) {
        this.item_thumb = item_thumb;
    }

    public void setItem_qty(String item_qty) {
        this.item_qty = item_qty;
    }

    public void setItem_purchasing_price(String item_purchasing_price) {
        this.item_purchasing_price = item_purchasing_price;
    }

    public void setItem_shipping_price(String item_shipping_price) {
        this.item_shipping_price = item_shipping_price;
    }

    public void setItem_row_total(String item_row_total) {
        this.item_row_total = item_row_total;
    }

    public void setItem_color(String item_color) {
        this.item_color = item_color;
    }

    public void setItem_size(String item_size) {
        this.item_size = item_size;
    }

    public void setItem_capacity(String item_capacity) {
        this.item_capacity = item_capacity;
    }

    public void setItem_version(String item_version) {
        this.item_version = item_version;
    }

    public void setItem_other(String item_other) {
        this.item_other = item_other;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setItem_pure_price(double item_pure_price) {
        this.item_pure_price = item_pure_price;
    }

    public boolean getSelectedStatus() {
        return selectedStatus;
    }

    public void setSeletedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
