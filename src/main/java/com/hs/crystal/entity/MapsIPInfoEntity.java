/*
 * Maps a JSON reply made of a "backState" int, a "notes" string and a nested "record" object that
 * Gson parses into RecordDTO. Every RecordDTO field is a String, "height" and "mailNum" included,
 * so values are kept as text and nothing here parses or checks them. Gson fills fields by
 * reflection after the no-arg constructor, so a key the reply omits leaves its field null, or 0
 * for backState. The setters are used only by other code.
 */
package com.hs.crystal.entity;

import com.google.gson.annotations.SerializedName;

public class MapsIPInfoEntity {
    @SerializedName("backState")
    private int backState;
    @SerializedName("notes")
    private String notes;
    /**
     * Null when "record" is absent, so callers must check it before reading any RecordDTO field.
     */
    @SerializedName("record")
    private RecordDTO record;

    public MapsIPInfoEntity() {
    }

    public int getBackState() {
        return this.backState;
    }

    public String getNotes() {
        return this.notes;
    }

    public RecordDTO getRecord() {
        return this.record;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRecord(RecordDTO recordDTO) {
        this.record = recordDTO;
    }

    /**
     * Holds eleven string fields; a JSON number sent for any of them is stored as its text, e.g.
     * 12.5 becomes "12.5", and a JSON null leaves the field null.
     */
    public static class RecordDTO {
        /**
         * Gson matches the annotation value and ignores the Java field name, so a key spelling
         * such as "abadCity" must match the reply exactly.
         */
        @SerializedName("abadCity")
        private String abadCity;
        @SerializedName("addrIp")
        private String addrIp;
        @SerializedName("canon")
        private String canon;
        @SerializedName("continentSize")
        private String continentSize;
        @SerializedName("country")
        private String country;
        @SerializedName("handOut")
        private String handOut;
        /**
         * Stored as a string, so any numeric use needs the caller to parse it and handle a null or
         * malformed value.
         */
        @SerializedName("height")
        private String height;
        @SerializedName("landscapeCode")
        private String landscapeCode;
        @SerializedName("mailNum")
        private String mailNum;
        @SerializedName("nowAndThen")
        private String nowAndThen;
        @SerializedName("rightSides")
        private String rightSides;

        public RecordDTO() {
        }

        public String getAbadCity() {
            return this.abadCity;
        }

        public String getAddrIp() {
            return this.addrIp;
        }

        public String getCanon() {
            return this.canon;
        }

        public String getContinentSize() {
            return this.continentSize;
        }

        public String getCountry() {
            return this.country;
        }

        public String getHandOut() {
            return this.handOut;
        }

        public String getHeight() {
            return this.height;
        }

        public String getLandscapeCode() {
            return this.landscapeCode;
        }

        public String getMailNum() {
            return this.mailNum;
        }

        public String getNowAndThen() {
            return this.nowAndThen;
        }

        public String getRightSides() {
            return this.rightSides;
        }

        public void setAbadCity(String abadCity) {
            this.abadCity = abadCity;
        }

        public void setAddrIp(String addrIp) {
            this.addrIp = addrIp;
        }

        public void setCanon(String canon) {
            this.canon = canon;
        }

        public void setContinentSize(String continentSize) {
            this.continentSize = continentSize;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHandOut(String handOut) {
            this.handOut = handOut;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLandscapeCode(String landscapeCode) {
            this.landscapeCode = landscapeCode;
        }

        public void setMailNum(String mailNum) {
            this.mailNum = mailNum;
        }

        public void setNowAndThen(String nowAndThen) {
            this.nowAndThen = nowAndThen;
        }

        public void setRightSides(String rightSides) {
            this.rightSides = rightSides;
        }
    }
}
