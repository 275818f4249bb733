/*
 * Maps a JSON reply holding a "data" array, an "explain" string and a "returnStatus" int. Each
 * array element becomes a DataDTO, and each element's "appellationNames" object becomes an
 * AppellationNamesDTO. Gson walks this nesting top-down, creates every object with its no-arg
 * constructor and fills fields by their @SerializedName keys, so absent keys leave null, 0 or 0L.
 * The accessors only read or replace fields, and the list getters return the stored list itself
 * rather than a copy.
 */
package com.hs.crystal.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VPNListingEntity {
    /**
     * Null, not empty, when the reply has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    @SerializedName("explain")
    private String explain;
    @SerializedName("returnStatus")
    private int returnStatus;

    public VPNListingEntity() {
    }

    public List<DataDTO> getData() {
        return this.data;
    }

    public String getExplain() {
        return this.explain;
    }

    public int getReturnStatus() {
        return this.returnStatus;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public static class DataDTO {
        @SerializedName("analysisId")
        private String analysisId;
        @SerializedName("appellationNames")
        private AppellationNamesDTO appellationNames;
        /**
         * Declared long, so ids beyond the int range still parse.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("packingIp")
        private String packingIp;
        /**
         * The wildcard element type gives Gson no target class, so elements arrive as generic
         * values such as maps, strings, doubles or lists, and callers must cast them.
         */
        @SerializedName("posterityNode")
        private List<?> posterityNode;
        @SerializedName("simplicityDesignation")
        private String simplicityDesignation;
        @SerializedName("trueVip")
        private int trueVip;

        public DataDTO() {
        }

        public String getAnalysisId() {
            return this.analysisId;
        }

        public AppellationNamesDTO getAppellationNames() {
            return this.appellationNames;
        }

        public long getId() {
            return this.id;
        }

        public String getPackingIp() {
            return this.packingIp;
        }

        public List<?> getPosterityNode() {
            return this.posterityNode;
        }

        public String getSimplicityDesignation() {
            return this.simplicityDesignation;
        }

        public int getTrueVip() {
            return this.trueVip;
        }

        public void setAnalysisId(String analysisId) {
            this.analysisId = analysisId;
        }

        public void setAppellationNames(AppellationNamesDTO appellationNamesDTO) {
            this.appellationNames = appellationNamesDTO;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPackingIp(String packingIp) {
            this.packingIp = packingIp;
        }

        public void setPosterityNode(List<?> posterityNode) {
            this.posterityNode = posterityNode;
        }

        public void setSimplicityDesignation(String simplicityDesignation) {
            this.simplicityDesignation = simplicityDesignation;
        }

        public void setTrueVip(int trueVip) {
            this.trueVip = trueVip;
        }

        /**
         * Reads only the "en" key of the "appellationNames" object; Gson ignores any other keys in
         * that object.
         */
        public static class AppellationNamesDTO {
            @SerializedName("en")
            private String en;

            public AppellationNamesDTO() {
            }

            public String getEn() {
                return this.en;
            }

            public void setEn(String en) {
                this.en = en;
            }
        }
    }
}
