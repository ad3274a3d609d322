/*
 * Holds a titled address record of four Strings, each with a getter and a setter and no
 * validation.
 */
package com.draverel.suqibuyapp.bean;

public class Suqiaddress {
    private String title;
    private String address;
    private String zipcode;
    /**
     * zipcode and mobile are Strings, so leading zeros and any formatting are kept exactly as set.
     */
    private String mobile;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
