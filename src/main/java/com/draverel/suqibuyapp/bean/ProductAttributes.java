/*
 * Holds one attribute entry linked to a parent by id and name, as plain fields with no logic. Its
 * fields match SelectedAttributes, with the addition of attribute_icon.
 */
package com.draverel.suqibuyapp.bean;

public class ProductAttributes {
    /**
     * parent_id and attribute_id are primitive ints, so an id that was never set reads as 0 rather
     * than null.
     */
    private int parent_id;
    private String parent_name;
    private int attribute_id;
    private String attribute_name;
    private String attribute_key;
    /**
     * attribute_icon has no counterpart in SelectedAttributes.
     */
    private String attribute_icon;

    public int getParent_id() {
        return parent_id;
    }

    public int getAttribute_id() {
        return attribute_id;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public String getAttribute_key() {
        return attribute_key;
    }

    public String getAttribute_icon() {
        return attribute_icon;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public void setAttribute_key(String attribute_key) {
        this.attribute_key = attribute_key;
    }

    public void setAttribute_icon(String attribute_icon) {
        this.attribute_icon = attribute_icon;
    }
}
