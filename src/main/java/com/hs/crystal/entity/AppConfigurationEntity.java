package com.hs.crystal.entity;

import tzttzz3.stu4e28ttu4e283u4e28u4e28_2;

/**
 * The status field here is named turnBack, as in IPServerEntity. AdvEntity uses backState and
 * BaseEntity uses returnStatus, so these classes cannot stand in for one another.
 */
public class AppConfigurationEntity {
    @stu4e28ttu4e283u4e28u4e28_2("information")
    private InformationDTO information;
    @stu4e28ttu4e283u4e28u4e28_2("message")
    private String message;
    @stu4e28ttu4e283u4e28u4e28_2("turnBack")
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
     * All eight fields are independent. No setter checks ranges, so negative or zero counts are
     * stored exactly as given.
     */
    public static class InformationDTO {
        /**
         * This int field and the others below default to 0 until set, the same as an explicit 0.
         */
        @stu4e28ttu4e283u4e28u4e28_2("autoUnlinkMinute")
        private int autoUnlinkMinute;
        @stu4e28ttu4e283u4e28u4e28_2("dailyRecordId")
        private String dailyRecordId;
        @stu4e28ttu4e283u4e28u4e28_2("distributeType")
        private String distributeType;
        /**
         * impairCountries is one String, not a list. This class does no splitting or validation of
         * its contents.
         */
        @stu4e28ttu4e283u4e28u4e28_2("impairCountries")
        private String impairCountries;
        @stu4e28ttu4e283u4e28u4e28_2("localAssignee")
        private int localAssignee;
        @stu4e28ttu4e283u4e28u4e28_2("signRevitalizeTime")
        private int signRevitalizeTime;
        @stu4e28ttu4e283u4e28u4e28_2("userQuotidianExtremeSlapDigit")
        private int userQuotidianExtremeSlapDigit;
        @stu4e28ttu4e283u4e28u4e28_2("userQuotidianTopAdsDisplayFigure")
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
