package com.torsalio.wallpaper.bean;

/**
 * Lifetime totals of the admin host: gold (allSpecies) and stone (allNStone), wrapped in data.
 */
public class AllCountBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int allSpecies;
        private int allNStone;

        public int getAllSpecies() {
            return allSpecies;
        }

        public int getAllNStone() {
            return allNStone;
        }
    }
}
