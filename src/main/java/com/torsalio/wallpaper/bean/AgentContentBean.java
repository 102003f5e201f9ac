/*
 * Response data for an agent summary: a status pair, a total, and three lists of nested entries
 * described by the sample above. Each nested class is a plain holder whose fields match the
 * sample's keys, and the outer class only passes the lists through its getters.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class AgentContentBean  {

    /**
     * allSum : 6
     * cashbackBonus : [{"bonusNum":1,"times":5},{"bonusNum":1,"times":1}]
     * code : 1
     * allUp : [{"topSecondAgent":"1000000001","num":45},{"topSecondAgent":"1000000002","num":30}]
     * allAgentBonus : [{"bonusNum":15000,"times":1}]
     */

    private int allSum;
    /**
     * resMsg comes after code but is not in the sample.
     */
    private int code;
    private String resMsg;
    /**
     * None of the three lists has an initializer, so each stays null until it is set; callers
     * should check for null before iterating.
     */
    private List<CashbackBonusDTO> cashbackBonus;
    /**
     * Entries pair an id held as a String with a count.
     */
    private List<AllUpDTO> allUp;
    private List<AllAgentBonusDTO> allAgentBonus;

    public int getAllSum() {
        return allSum;
    }

    public void setAllSum(int allSum) {
        this.allSum = allSum;
    }

    public List<CashbackBonusDTO> getCashbackBonus() {
        return cashbackBonus;
    }

    public void setCashbackBonus(List<CashbackBonusDTO> cashbackBonus) {
        this.cashbackBonus = cashbackBonus;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AllUpDTO> getAllUp() {
        return allUp;
    }

    public void setAllUp(List<AllUpDTO> allUp) {
        this.allUp = allUp;
    }

    public List<AllAgentBonusDTO> getAllAgentBonus() {
        return allAgentBonus;
    }

    public void setAllAgentBonus(List<AllAgentBonusDTO> allAgentBonus) {
        this.allAgentBonus = allAgentBonus;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    /**
     * One element of cashbackBonus, holding an amount and a count.
     */
    public static class CashbackBonusDTO {
        /**
         * bonusNum : 1
         * times : 5
         */

        private int bonusNum;
        private int times;

        public int getBonusNum() {
            return bonusNum;
        }

        public void setBonusNum(int bonusNum) {
            this.bonusNum = bonusNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }

    /**
     * One element of allUp. topSecondAgent is kept as a String even though the sample values are
     * all digits.
     */
    public static class AllUpDTO {
        /**
         * topSecondAgent : 1000000001
         * num : 45
         */

        private String topSecondAgent;
        private int num;

        public String getTopSecondAgent() {
            return topSecondAgent;
        }

        public void setTopSecondAgent(String topSecondAgent) {
            this.topSecondAgent = topSecondAgent;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * One element of allAgentBonus. It has the same shape as CashbackBonusDTO but is a separate
     * type.
     */
    public static class AllAgentBonusDTO {
        /**
         * bonusNum : 15000
         * times : 1
         */

        private int bonusNum;
        private int times;

        public int getBonusNum() {
            return bonusNum;
        }

        public void setBonusNum(int bonusNum) {
            this.bonusNum = bonusNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
