/*
 * Maps a JSON object with three strings, "analysisId", "ciphertext" and "distributeType", and a
 * "lapseTime" number; Gson sets all four through their annotated keys.
 */
package com.hs.crystal.entity;

import com.google.gson.annotations.SerializedName;

public class TokenEntity {
    @SerializedName("analysisId")
    private String analysisId;
    @SerializedName("ciphertext")
    private String ciphertext;
    @SerializedName("distributeType")
    private String distributeType;
    /**
     * Declared long, so values beyond the int range parse without failing; an absent key leaves it
     * 0.
     */
    @SerializedName("lapseTime")
    private long lapseTime;

    public TokenEntity() {
    }

    public String getAnalysisId() {
        return this.analysisId;
    }

    public String getCiphertext() {
        return this.ciphertext;
    }

    public String getDistributeType() {
        return this.distributeType;
    }

    public long getLapseTime() {
        return this.lapseTime;
    }

    public void setAnalysisId(String analysisId) {
        this.analysisId = analysisId;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public void setDistributeType(String distributeType) {
        this.distributeType = distributeType;
    }

    public void setLapseTime(long lapseTime) {
        this.lapseTime = lapseTime;
    }
}
