/*
 * Holds an id, a name and a count, all as strings, with plain getters and setters; count is text,
 * so summing or sorting by it needs parsing first.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class PinyouOrderCountry implements Serializable {
    public String count;
    public String id;
    public String name;

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCount(String cout) {
        this.count = cout;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
