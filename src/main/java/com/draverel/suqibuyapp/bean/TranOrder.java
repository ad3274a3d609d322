/*
 * Holds one record of weight, cost, shipping method, period and destination values as plain fields
 * with getters and setters and no logic. It can optionally be linked to a group by id and title.
 * Weight, cost and period are Strings, so any conversion to numbers or units happens in callers.
 */
package com.draverel.suqibuyapp.bean;

public class TranOrder {
    private String thumb;
    /**
     * weight and cost are stored separately, and nothing here computes cost from weight or
     * shipping_method.
     */
    private String weight;
    private String cost;
    private String shipping_method;
    private String period;
    private String destination;
    private String note;
    private String comments;
    private String group_id;
    private String group_title;
    /**
     * hasGroup is a separate flag, not derived from group_id or group_title. It defaults to false,
     * so setting the group fields leaves it false until setHasGroup(true) is called.
     */
    private boolean hasGroup;

    public String getThumb() {
        return thumb;
    }

    public String getWeight() {
        return weight;
    }

    public String getCost() {
        return cost;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public String getPeriod() {
        return period;
    }

    public String getDestination() {
        return destination;
    }

    public String getNote() {
        return note;
    }

    public String getComments() {
        return comments;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_title() {
        return group_title;
    }

    public boolean isHasGroup() {
        return hasGroup;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setHasGroup(boolean hasGroup) {
        this.hasGroup = hasGroup;
    }
}
