/*
 * An immutable label and value pair: both fields are set once in the constructor and have only
 * getters.
 */
package com.hs.crystal.entity;

/**
 * One cell of the map info grid: a label and its value, which may be null or empty.
 */
public class MapsInfoEntity {
    private String title;
    private String value;

    public MapsInfoEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }
}
