/*
 * Maps a JSON object with a nested "information" object, a "message" string and a "turnBack" int,
 * and Gson parses "information" into InformationDTO. Parsing goes through the no-arg constructors
 * and reflection on the annotated fields, so the accessors take no part in reading JSON. They only
 * let other code read or replace values afterwards. Keys absent from the JSON leave strings and
 * the nested object null and ints at 0, and a reader cannot tell that 0 from one the JSON sent.
 */
package com.hs.crystal.entity;

import com.google.gson.annotations.SerializedName;

public class AppConfigurationEntity {
    /**
     * Null when the JSON has no "information" key, so a chained call such as
     * getInformation().getAutoUnlinkMinute() needs a null check first.
     */
    @SerializedName("information")
    private InformationDTO information;
    @SerializedName("message")
    private String message;
    @SerializedName("turnBack")
    private int turnBack;

    public AppConfigurationEntity() {
    }

    public InformationDTO getInformation() {
        return this.information;
    }

    public String getMessage() {
        return this.message;
    }

    public int getTurnBack() {
        return this.turnBack;
    }

    public void setInformation(InformationDTO informationDTO) {
        this.information = informationDTO;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTurnBack(int turnBack) {
        this.turnBack = turnBack;
    }

    /**
     * Holds the eight values of the "information" object: three strings and five ints.
     */
    public static class InformationDTO {
        /**
         * Ints here become 0 when absent; a value with a fraction, such as 1.5, or one past the
         * int range fails the parse instead of being truncated.
         */
        @SerializedName("autoUnlinkMinute")
        private int autoUnlinkMinute;
        @SerializedName("dailyRecordId")
        private String dailyRecordId;
        @SerializedName("distributeType")
        private String distributeType;
        /**
         * Kept as one raw string; nothing here splits or parses it, so any inner format is left
         * for callers to handle.
         */
        @SerializedName("impairCountries")
        private String impairCountries;
        @SerializedName("localAssignee")
        private int localAssignee;
        @SerializedName("signRevitalizeTime")
        private int signRevitalizeTime;
        @SerializedName("userQuotidianExtremeSlapDigit")
        private int userQuotidianExtremeSlapDigit;
        @SerializedName("userQuotidianTopAdsDisplayFigure")
        private int userQuotidianTopAdsDisplayFigure;

        public InformationDTO() {
        }

        public int getAutoUnlinkMinute() {
            return this.autoUnlinkMinute;
        }

        public String getDailyRecordId() {
            return this.dailyRecordId;
        }

        public String getDistributeType() {
            return this.distributeType;
        }

        public String getImpairCountries() {
            return this.impairCountries;
        }

        public int getLocalAssignee() {
            return this.localAssignee;
        }

        public int getSignRevitalizeTime() {
            return this.signRevitalizeTime;
        }

        public int getUserQuotidianExtremeSlapDigit() {
            return this.userQuotidianExtremeSlapDigit;
        }

        public int getUserQuotidianTopAdsDisplayFigure() {
            return this.userQuotidianTopAdsDisplayFigure;
        }

        public void setAutoUnlinkMinute(int autoUnlinkMinute) {
            this.autoUnlinkMinute = autoUnlinkMinute;
        }

        public void setDailyRecordId(String dailyRecordId) {
            this.dailyRecordId = dailyRecordId;
        }

        public void setDistributeType(String distributeType) {
            this.distributeType = distributeType;
        }

        public void setImpairCountries(String impairCountries) {
            this.impairCountries = impairCountries;
        }

        public void setLocalAssignee(int localAssignee) {
            this.localAssignee = localAssignee;
        }

        public void setSignRevitalizeTime(int signRevitalizeTime) {
            this.signRevitalizeTime = signRevitalizeTime;
        }

        public void setUserQuotidianExtremeSlapDigit(int userQuotidianExtremeSlapDigit) {
            this.userQuotidianExtremeSlapDigit = userQuotidianExtremeSlapDigit;
        }

        public void setUserQuotidianTopAdsDisplayFigure(int userQuotidianTopAdsDisplayFigure) {
            this.userQuotidianTopAdsDisplayFigure = userQuotidianTopAdsDisplayFigure;
        }
    }
}
