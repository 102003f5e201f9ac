/*
 * Maps one answer whose result object is keyed by numeric strings onto five fixed fields, then
 * exposes each key's type and count through TitleBean. Gson reads the keys through @SerializedName
 * because the JSON keys are digits and cannot be Java field names.
 */
package com.torsalio.wallpaper.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unread counts of the notice tabs, keyed in result by messageType: 2 fans, 3 comments, 5
 * violations, 6 likes, 7 official.
 */
public class NoticeTitleBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * A key that is missing from the JSON leaves its field null, so check each getter before
         * reading times.
         */
        @SerializedName("2")
        private TitleBean _$2;
        @SerializedName("3")
        private TitleBean _$3;
        @SerializedName("5")
        private TitleBean _$5;
        @SerializedName("6")
        private TitleBean _$6;
        @SerializedName("7")
        private TitleBean _$7;

        public TitleBean get_$2() {
            return _$2;
        }

        public TitleBean get_$3() {
            return _$3;
        }

        public TitleBean get_$5() {
            return _$5;
        }

        public TitleBean get_$6() {
            return _$6;
        }

        public TitleBean get_$7() {
            return _$7;
        }
    }

    public static class TitleBean {

        private int messageType;
        private int times;

        public int getMessageType() {
            return messageType;
        }

        public int getTimes() {
            return times;
        }
    }
}
