/*
 * Data holder for settings with a fee, a maximum limit and two payment method switches. The fee
 * and limit are Strings and are not parsed here. The two booleans default to false until set, so a
 * method that is never set reads as off.
 */
package com.draverel.suqibuyapp.bean;

public class DaiChongConfig {
    /**
     * Held as text, so any number handling is left to the reader.
     */
    private String fee;
    private String max_limit;
    private boolean alipay_method;
    private boolean weixin_method;

    public String getFee() {
        return fee;
    }

    public String getMax_limit() {
        return max_limit;
    }

    public boolean isAlipay_method() {
        return alipay_method;
    }

    public boolean isWeixin_method() {
        return weixin_method;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMax_limit(String max_limit) {
        this.max_limit = max_limit;
    }

    public void setAlipay_method(boolean alipay_method) {
        this.alipay_method = alipay_method;
    }

    public void setWeixin_method(boolean weixin_method) {
        this.weixin_method = weixin_method;
    }
}
