/*
 * Holds user profile and account values and lets the object cross Android Parcel boundaries by
 * reusing Java serialization. writeToParcel writes the entire object with writeSerializable, and
 * CREATOR reads it back with readSerializable. As a result every non-transient field travels
 * together, and a new field is included without further code. The object that comes out of a
 * parcel is a newly deserialized instance, not the one written.
 */
package com.draverel.suqibuyapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * Implementing both interfaces lets the same object be passed either as a Serializable or as a
 * Parcelable. No serialVersionUID is declared, so changing fields changes the derived one.
 */
public class User implements Serializable, Parcelable {
    private String user_token;
    private String user_id;
    private String avatar_url;
    private String email;
    private String new_msg_count;
    private String displayname;
    private String group_name;
    private String credits_amount;
    private String remain_cash;
    private String coupon_Count;
    private String group_id;
    private String new_verion;
    private String url;
    private boolean has_new_ver;
    private boolean has_pinyou_info;

    public String getUser_token() {
        return user_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getEmail() {
        return email;
    }

    public String getNew_msg_count() {
        return new_msg_count;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getCredits_amount() {
        return credits_amount;
    }

    public String getRemain_cash() {
        return remain_cash;
    }

    public String getCoupon_Count() {
        return coupon_Count;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getNew_verion() {
        return new_verion;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHas_new_ver() {
        return has_new_ver;
    }

    public boolean isHas_pinyou_info() {
        return has_pinyou_info;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNew_msg_count(String new_msg_count) {
        this.new_msg_count = new_msg_count;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setCredits_amount(String credits_amount) {
        this.credits_amount = credits_amount;
    }

    public void setRemain_cash(String remain_cash) {
        this.remain_cash = remain_cash;
    }

    public void setCoupon_Count(String coupon_Count) {
        this.coupon_Count = coupon_Count;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setNew_verion(String new_verion) {
        this.new_verion = new_verion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHas_new_ver(boolean has_new_ver) {
        this.has_new_ver = has_new_ver;
    }

    public void setHas_pinyou_info(boolean has_pinyou_info) {
        this.has_pinyou_info = has_pinyou_info;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * flags.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives one serialized blob, so its layout follows Java
     * serialization rather than a hand-written field order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    /**
     * Android looks up this public static final field by name to rebuild instances, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel in) {
            // Casts whatever readSerializable returns, so a parcel holding a different serialized
            // type fails with ClassCastException.
            return (User) in.readSerializable();
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
