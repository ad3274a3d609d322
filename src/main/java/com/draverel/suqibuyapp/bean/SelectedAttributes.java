/*
 * Holds one chosen attribute with its parent id and name, as plain fields with getters and setters
 * and no logic. It carries the same fields as ProductAttributes except attribute_icon.
 */
package com.draverel.suqibuyapp.bean;

public class SelectedAttributes {
    /**
     * Both ids are ints that default to 0, so a caller cannot tell an unset id from one set to 0.
     */
    private int parent_id;
    private String parent_name;
    private int attribute_id;
    private String attribute_name;
    private String attribute_key;

    public int getParent_id() {
        return parent_id;
    }

    public String getParent_name() {
        return parent_name;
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
}
