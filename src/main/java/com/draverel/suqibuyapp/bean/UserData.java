/*
 * Carries a user's profile as eleven text fields, from nickname and full name through country,
 * location and phone to three social account handles, each read and written through an unchecked
 * getter and setter pair.
 */
package com.draverel.suqibuyapp.bean;

public class UserData {
    /**
     * Held as a String like every other field here, so a score must be parsed by the caller before
     * any arithmetic.
     */
    private String info_score;
    private String nickname;
    private String full_name;
    private String sex;
    /**
     * The id and the readable country name are stored separately, and no setter keeps the two in
     * step.
     */
    private String country_id;
    private String country;
    private String location;
    /**
     * No setter validates its input, so this phone field may hold any text, an empty string or
     * null.
     */
    private String tel_cell;
    private String weixin;
    private String weibo;
    private String qq;

    public String getInfo_score() {
        return info_score;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getSex() {
        return sex;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public String getTel_cell() {
        return tel_cell;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getQq() {
        return qq;
    }

    public void setInfo_score(String info_score) {
        this.info_score = info_score;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTel_cell(String tel_cell) {
        this.tel_cell = tel_cell;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
