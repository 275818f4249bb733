/*
 * Holds the parsed form of a JSON object with an "annotate" string, a "backState" int and a
 * "means" array, and Gson fills each array element into a MeansDTO. Gson finds each field by the
 * key in its @SerializedName, creates objects through the no-arg constructors and writes fields by
 * reflection, so the setters play no part in parsing. A key missing from the JSON leaves its field
 * at the Java default: null for strings and lists, 0 for ints. The getters and setters only read
 * and replace fields, with no checks or copying.
 */
package com.hs.crystal.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdvEntity {
    @SerializedName("annotate")
    private String annotate;
    @SerializedName("backState")
    private int backState;
    /**
     * Gson builds one MeansDTO per array element, and an absent "means" key leaves this null
     * rather than empty, so callers that iterate it must check first.
     */
    @SerializedName("means")
    private List<MeansDTO> means;

    public AdvEntity() {
    }

    public String getAnnotate() {
        return this.annotate;
    }

    public int getBackState() {
        return this.backState;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object.
     */
    public List<MeansDTO> getMeans() {
        return this.means;
    }

    public void setAnnotate(String annotate) {
        this.annotate = annotate;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public void setMeans(List<MeansDTO> means) {
        this.means = means;
    }

    /**
     * One element of the "means" array, made of eleven flat values; absent keys leave strings null
     * and ints 0.
     */
    public static class MeansDTO {
        @SerializedName("advButtionCondition")
        private int advButtionCondition;
        @SerializedName("appId")
        private String appId;
        @SerializedName("improveInfo")
        private String improveInfo;
        /**
         * For int fields like this one, a JSON value with a fraction or beyond the int range makes
         * Gson fail the whole parse rather than round or clip it.
         */
        @SerializedName("maxPressNum")
        private int maxPressNum;
        @SerializedName("name")
        private String name;
        @SerializedName("pattern")
        private int pattern;
        @SerializedName("place")
        private int place;
        @SerializedName("posterId")
        private String posterId;
        @SerializedName("provider")
        private int provider;
        @SerializedName("showStatus")
        private int showStatus;
        @SerializedName("totalCount")
        private int totalCount;

        public MeansDTO() {
        }

        public int getAdvButtionCondition() {
            return this.advButtionCondition;
        }

        public String getAppId() {
            return this.appId;
        }

        public String getImproveInfo() {
            return this.improveInfo;
        }

        public int getMaxPressNum() {
            return this.maxPressNum;
        }

        public String getName() {
            return this.name;
        }

        public int getPattern() {
            return this.pattern;
        }

        public int getPlace() {
            return this.place;
        }

        public String getPosterId() {
            return this.posterId;
        }

        public int getProvider() {
            return this.provider;
        }

        public int getShowStatus() {
            return this.showStatus;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public void setAdvButtionCondition(int advButtionCondition) {
            this.advButtionCondition = advButtionCondition;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setImproveInfo(String improveInfo) {
            this.improveInfo = improveInfo;
        }

        public void setMaxPressNum(int maxPressNum) {
            this.maxPressNum = maxPressNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public void setPlace(int place) {
            this.place = place;
        }

        public void setPosterId(String posterId) {
            this.posterId = posterId;
        }

        public void setProvider(int provider) {
            this.provider = provider;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
