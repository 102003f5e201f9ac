/*
 * Holds an int code and one nested DataBean of five int counters, each field behind a plain getter
 * and setter.
 */
package com.torsalio.wallpaper.bean;

public class UserRewardBean {

    private int code;
    /**
     * Null until setData runs, so a chained call such as getData().getTaskUser() throws
     * NullPointerException unless checked first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be built and set without an outer instance; it holds
     * only ints.
     */
    public static class DataBean {

        private int taskUser;
        private int allFriend;
        /**
         * Values are stored as given: nothing ties todayReward to allReward or keeps any counter
         * non-negative.
         */
        private int todayReward;
        private int allReward;
        private int allUser;

        public int getTaskUser() {
            return taskUser;
        }

        public void setTaskUser(int taskUser) {
            this.taskUser = taskUser;
        }

        public int getAllFriend() {
            return allFriend;
        }

        public void setAllFriend(int allFriend) {
            this.allFriend = allFriend;
        }

        public int getTodayReward() {
            return todayReward;
        }

        public void setTodayReward(int todayReward) {
            this.todayReward = todayReward;
        }

        public int getAllReward() {
            return allReward;
        }

        public void setAllReward(int allReward) {
            this.allReward = allReward;
        }

        public int getAllUser() {
            return allUser;
        }

        public void setAllUser(int allUser) {
            this.allUser = allUser;
        }
    }
}
