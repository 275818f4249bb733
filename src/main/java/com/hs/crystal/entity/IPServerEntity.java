/*
 * Maps a JSON object holding an "explanatoryNote" string, a "turnBack" int and a nested "gen"
 * object that Gson parses into GenDTO. Gson sets the fields directly by their @SerializedName keys
 * after the no-arg constructor, so absent keys leave null or 0 and the accessors hold no logic.
 */
package com.hs.crystal.entity;

import com.google.gson.annotations.SerializedName;

public class IPServerEntity {
    @SerializedName("explanatoryNote")
    private String explanatoryNote;
    /**
     * Null if the reply lacks "gen", and then none of the five GenDTO strings can be read.
     */
    @SerializedName("gen")
    private GenDTO gen;
    @SerializedName("turnBack")
    private int turnBack;

    public IPServerEntity() {
    }

    public String getExplanatoryNote() {
        return this.explanatoryNote;
    }

    public GenDTO getGen() {
        return this.gen;
    }

    public int getTurnBack() {
        return this.turnBack;
    }

    public void setExplanatoryNote(String explanatoryNote) {
        this.explanatoryNote = explanatoryNote;
    }

    public void setGen(GenDTO gen) {
        this.gen = gen;
    }

    public void setTurnBack(int turnBack) {
        this.turnBack = turnBack;
    }

    /**
     * All five fields are strings: Gson copies JSON strings as they are and turns JSON numbers or
     * booleans into their text, so any conversion to other types happens in the caller.
     */
    public static class GenDTO {
        @SerializedName("covenant")
        private String covenant;
        @SerializedName("makeUsage")
        private String makeUsage;
        @SerializedName("punterWord")
        private String punterWord;
        @SerializedName("theory")
        private String theory;
        @SerializedName("virtualMachineId")
        private String virtualMachineId;

        public GenDTO() {
        }

        public String getCovenant() {
            return this.covenant;
        }

        public String getMakeUsage() {
            return this.makeUsage;
        }

        public String getPunterWord() {
            return this.punterWord;
        }

        public String getTheory() {
            return this.theory;
        }

        public String getVirtualMachineId() {
            return this.virtualMachineId;
        }

        public void setCovenant(String covenant) {
            this.covenant = covenant;
        }

        public void setMakeUsage(String makeUsage) {
            this.makeUsage = makeUsage;
        }

        public void setPunterWord(String punterWord) {
            this.punterWord = punterWord;
        }

        public void setTheory(String theory) {
            this.theory = theory;
        }

        public void setVirtualMachineId(String virtualMachineId) {
            this.virtualMachineId = virtualMachineId;
        }
    }
}
