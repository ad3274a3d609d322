/*
 * Holds one package entry as eleven public string fields in snake_case, each reached through a
 * getter and setter that just read or write it, with no validation or derived values.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class PinyouPackage implements Serializable {
    public String company_name;
    public String created_at;
    public String express_no;
    public String id;
    public String item_detail;
    public String item_name;
    /**
     * item_status and item_status_label are set independently; changing one does not update the
     * other, so a caller that changes the status must set the label too.
     */
    public String item_status;
    public String item_status_label;
    /**
     * item_thumb is stored as text only; nothing here loads or checks the value.
     */
    public String item_thumb;
    /**
     * qty and weight are strings kept as given, so zero, empty or non-numeric values are not
     * rejected and must be parsed before any arithmetic.
     */
    public String qty;
    public String weight;

    public String getCompany_name() {
        return company_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getId() {
        return id;
    }

    public String getItem_detail() {
        return item_detail;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_status() {
        return item_status;
    }

    public String getItem_status_label() {
        return item_status_label;
    }

    public String getItem_thumb() {
        return item_thumb;
    }

    public String getQty() {
        return qty;
    }

    public String getWeight() {
        return weight;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_detail(String item_detail) {
        this.item_detail = item_detail;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_status(String item_status) {
        this.item_status = item_status;
    }

    public void setItem_status_label(String item_status_label) {
        this.item_status_label = item_status_label;
    }

    public void setItem_thumb(String item_thumb) {
        this.item_thumb = item_thumb;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
