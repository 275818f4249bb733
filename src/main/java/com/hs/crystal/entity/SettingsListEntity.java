/*
 * An immutable row description with no setters, so changing a row means building a new entity.
 * SettingsItemBindingImpl reads all four fields, and any type other than 0, 1 or 2 shows only the
 * title there.
 */
package com.hs.crystal.entity;

/**
 * One row of the settings lists. type 0 is a value row (status and arrow), 1 a switch row (checked
 * = select), 2 a single-choice row (marked when select).
 */
public class SettingsListEntity {
    private String title;
    private int type;
    private boolean select;
    private String status;

    public SettingsListEntity(String title, int type, boolean select, String status) {
        this.title = title;
        this.type = type;
        this.select = select;
        this.status = status;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelect() {
        return this.select;
    }

    public String getStatus() {
        return this.status;
    }
}
