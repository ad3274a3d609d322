/*
 * Carries one message string, read directly or through getMsg.
 */
package com.draverel.suqibuyapp.model;

public class IndexEvent {
    public String msg;
    public IndexEvent(String msg){
        this.msg=msg;
    }
    public String getMsg(){
        return this.msg;
    }
}
