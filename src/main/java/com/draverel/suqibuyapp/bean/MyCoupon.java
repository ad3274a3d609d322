/*
 * Holds one coupon record as plain Serializable state: every field is public and each getter or
 * setter only reads or writes its matching field, with no validation, defaults or derived values.
 * Amounts and dates are kept as raw strings, so any parsing or comparison falls to the caller.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized copies fail to read back.
 */
public class MyCoupon implements Serializable {
    public String code;
    public String description; // 描述
    public String discount_amount;
    public String from_date;
    public String name; // 名字
    public String status; // 状态
    public String to_date;
    public String validate_desc;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_date() {
        return to_date;
    }

    public String getValidate_desc() {
        return validate_desc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setValidate_desc(String validate_desc) {
        this.validate_desc = validate_desc;
    }
}
