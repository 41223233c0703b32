/*
 * Wraps a list of WithdrawListBean rows, each holding an amount, a username and a head image URL,
 * all three as Strings.
 */
package com.dorbefen.app.bean;

import java.util.List;

public class SuccessListBean {

    /**
     * 提现成功用户列表
     */
    private List<WithdrawListBean> withdraw_list;

    /**
     * Declares no constructor, so all three fields stay null until their setters run.
     */
    public static class WithdrawListBean {
        private String amount;
        private String username;
        private String head_img_url;

        public String getAmount() {
            return amount;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }
    }

    public List<WithdrawListBean> getWithdraw_list() {
        return withdraw_list;
    }

    public void setWithdraw_list(List<WithdrawListBean> withdraw_list) {
        this.withdraw_list = withdraw_list;
    }
}
