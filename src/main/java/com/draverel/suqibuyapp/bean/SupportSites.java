/*
 * Holds four independent boolean flags, one per named site, each with an is-getter and a setter.
 */
package com.draverel.suqibuyapp.bean;

public class SupportSites {
    /**
     * Every flag defaults to false, so each one reads false until its setter is called with true.
     */
    private boolean tmall;
    private boolean taobao;
    private boolean jd;
    private boolean dangdang;

    public boolean isTmall() {
        return tmall;
    }

    public boolean isTaobao() {
        return taobao;
    }

    public boolean isJd() {
        return jd;
    }

    public boolean isDangdang() {
        return dangdang;
    }

    public void setTmall(boolean tmall) {
        this.tmall = tmall;
    }

    public void setTaobao(boolean taobao) {
        this.taobao = taobao;
    }

    public void setJd(boolean jd) {
        this.jd = jd;
    }

    public void setDangdang(boolean dangdang) {
        this.dangdang = dangdang;
    }
}
