/*
 * Wraps a list of InfoBean records. Each record takes an amount and a fixed value at construction,
 * and its result, message, coin, count and display fields are filled later through setters.
 */
package com.dorbefen.app.bean;

import java.util.List;

public class WithdrawListEntity {
    /**
     * Null until setInfo is called; getInfo returns the same list reference, not a copy.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private boolean result;
        private double amount;
        private int fixed;
        private String msg;
        private double coin;
        /**
         * These three are boxed Integers, so they read as null until set, while the primitive
         * fields default to 0 or false.
         */
        private Integer withdraw_count;//已提现次数
        private Integer count_limit;//限时提现总次数
        private Integer video_coin;
        private int img;
        private int videoNUm;
        private boolean isShowHand;

        /**
         * Leaves videoNUm at 0, the same as calling the three-argument constructor with 0; there
         * is no no-argument constructor.
         */
        public InfoBean(double amount, int fixed) {
            this.amount = amount;
            this.fixed = fixed;
        }

        public InfoBean(double amount, int fixed, int videoNUm) {
            this.amount = amount;
            this.fixed = fixed;
            this.videoNUm = videoNUm;
        }

        public int getVideoNUm() {
            return videoNUm;
        }

        public void setVideoNUm(int videoNUm) {
            this.videoNUm = videoNUm;
        }

        public boolean isResult() {
            return result;
        }

        /**
         * Takes a Boolean but stores a primitive, so passing null throws NullPointerException on
         * unboxing; until this is called, isResult() returns false.
         */
        public void setResult(Boolean result) {
            this.result = result;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getFixed() {
            return fixed;
        }

        public void setFixed(int fixed) {
            this.fixed = fixed;
        }

        public boolean isShowHand() {
            return isShowHand;
        }

        /**
         * isShowHand starts false and changes only through this setter.
         */
        public void setShowHand(boolean showHand) {
            isShowHand = showHand;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public Integer getWithdraw_count() {
            return withdraw_count;
        }

        public void setWithdraw_count(Integer withdraw_count) {
            this.withdraw_count = withdraw_count;
        }

        public Integer getCount_limit() {
            return count_limit;
        }

        public void setCount_limit(Integer count_limit) {
            this.count_limit = count_limit;
        }

        /**
         * Returns null if setVideo_coin was never called, so unboxing the result into an int would
         * throw.
         */
        public Integer getVideo_coin() {
            return video_coin;
        }

        public void setVideo_coin(Integer video_coin) {
            this.video_coin = video_coin;
        }
    }
}
