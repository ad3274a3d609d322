/*
 * Holds one address record as serializable plain fields with a getter and a setter each and no
 * logic. Country is held three ways, as country_id, country_name and country_name_label. Nothing
 * keeps these consistent, so a caller changing one must update the others.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or changing fields makes instances serialized before
 * the change unreadable.
 */
public class UserAddress implements Serializable {
    private String id;
    private String country_id;
    private String country_name;
    private String country_name_label;
    private String zipcode;
    private String region;
    private String city;
    private String detail_address;
    private String receiver;
    private String telephone;
    /**
     * full_detail_address is stored as given rather than built from region, city and
     * detail_address, so it can disagree with them when only some setters are called.
     */
    private String full_detail_address;
    /**
     * A primitive boolean read through isIs_default. It is false until set, and nothing here
     * ensures that only one address has it true.
     */
    private boolean is_default;

    public String getId() {
        return id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_name_label() {
        return country_name_label;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getFull_detail_address() {
        return full_detail_address;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setCountry_name_label(String country_name_label) {
        this.country_name_label = country_name_label;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setFull_detail_address(String full_detail_address) {
        this.full_detail_address = full_detail_address;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
