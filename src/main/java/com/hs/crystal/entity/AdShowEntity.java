/*
 * Plain mutable counters with no bounds and no increment helpers. A caller updates one by reading
 * it and setting the new value.
 */
package com.hs.crystal.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Today's clicks and shows of one ad place, stored as JSON in prefs CACHE_AD under
 * "yyyy-MM-dd-place".
 */
public class AdShowEntity {
    @SerializedName("clickNum")
    private int clickNum;
    @SerializedName("showNum")
    private int showNum;

    public AdShowEntity(int clickNum, int showNum) {
        this.clickNum = clickNum;
        this.showNum = showNum;
    }

    public int getClickNum() {
        return this.clickNum;
    }

    public int getShowNum() {
        return this.showNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }
}
