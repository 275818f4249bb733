/*
 * Wraps a JSON reply of "notes", "returnStatus" and a "record" payload of type T in public fields
 * with plain accessors.
 */
package com.hs.crystal.entity;

import com.google.gson.annotations.SerializedName;

public class BaseEntity<T> {
    @SerializedName("notes")
    public String notes;
    /**
     * Because T is erased, Gson fills this as T only when it is given the full type, for example a
     * TypeToken of BaseEntity<TokenEntity>. With the raw class, the payload arrives as a map.
     */
    @SerializedName("record")
    public T record;
    @SerializedName("returnStatus")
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
