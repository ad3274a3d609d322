/*
 * Data holder for one country with its id, name and fletter. CountryAdapter displays all three
 * fields, and PickCountryActivity returns the id and name of the chosen country.
 */
package com.draverel.suqibuyapp.bean;

public class Country {
    private String id;
    private String name;
    private String fletter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFletter() {
        return fletter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFletter(String fletter) {
        this.fletter = fletter;
    }
}
