package com.dorbefen.app.bean;

/**
 * The withdraw history. The screens read data.withdraw_list themselves into WithdrawListBean.
 */
public class InviteWithdrawHistoryBean {

    /**
     * One withdrawal. status "3" means paid (card holds the gift-card code); error_msg gives the
     * reason of a refused one.
     */
    public static class WithdrawListBean {
        private double amount;
        private String card;
        private String ctime;
        private String error_msg;
        private String method;
        private String payeeAccount;
        private String status;

        public double getAmount() {
            return amount;
        }

        public String getCard() {
            return card;
        }

        public String getCtime() {
            return ctime;
        }

        public String getError_msg() {
            return error_msg;
        }

        public String getMethod() {
            return method;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public String getStatus() {
            return status;
        }
    }
}
