/*
 * Holds six contact and schedule values, each a String with a getter and a setter and no other
 * logic; any field never set reads as null.
 */
package com.draverel.suqibuyapp.bean;

public class HelpInfo {
    private String phone;
    private String email;
    private String qq;
    private String weixin;
    /**
     * work_days and work_hours are free text. Nothing here parses them into days or times, so they
     * can only be displayed or compared as strings.
     */
    private String work_days;
    private String work_hours;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWork_days() {
        return work_days;
    }

    public String getWork_hours() {
        return work_hours;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setWork_days(String work_days) {
        this.work_days = work_days;
    }

    public void setWork_hours(String work_hours) {
        this.work_hours = work_hours;
    }
}
