package com.hs.crystal.entity;

import tzttzz3.stu4e28ttu4e283u4e28u4e28_2;

/**
 * Generic wrapper whose record has type T. The fields are public, so code can write them directly
 * without the setters. Until set, record is null and returnStatus is 0.
 */
public class BaseEntity<T> {
    @stu4e28ttu4e283u4e28u4e28_2("notes")
    public String notes;
    @stu4e28ttu4e283u4e28u4e28_2("record")
    public T record;
    @stu4e28ttu4e283u4e28u4e28_2("returnStatus")
    public int returnStatus;

    public BaseEntity() {
    }

    public String getNotes() {
        return this.notes;
    }

    public T getRecord() {
        return this.record;
    }

    public int getReturnStatus() {
        return this.returnStatus;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRecord(T record) {
        this.record = record;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }
}
