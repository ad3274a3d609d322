/*
 * Holds one shipping option as four string fields with matching getters and setters and no logic.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;

public class PinyouExpress implements Serializable {
    public String id;
    public String name;
    public String code;
    public String description;

    public String getCode() {
        return code;
    }

    /**
     * The description accessors are spelled Descripion, so the bean property name is descripion
     * while the field is description.
     */
    public String getDescripion() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescripion(String descripion) {
        this.description = descripion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
