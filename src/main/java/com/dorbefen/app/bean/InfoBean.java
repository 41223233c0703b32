package com.dorbefen.app.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server sends it (login, act list, third-party login). Kept in
 * AppConstants.userInfo and saved with AppHelper.saveUserInfo, so the local setters only change
 * the cached copy until the next save.
 */
public class InfoBean implements Serializable {

    private String token;
    private String user_id;
    private String username;
    private String head_img_url;
    private String login_type;
    private String invite_code;
    private String parent_id;
    private String country;
    private String source;
    private String invite_reward_total_money;
    private int coin;
    private int fixed;
    private int sign7_day;
    private long sign7_time;
    private long new_welfare24_time;
    private long withdraw_coin;
    private long invite_contab_time;
    private boolean can_withdraw;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    /**
     * "0" is a guest account.
     */
    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getInvite_code() {
        return invite_code;
    }

    /**
     * The inviter's id; empty or "0" when the user has none.
     */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCountry() {
        return country;
    }

    public String getSource() {
        return source;
    }

    public String getInvite_reward_total_money() {
        return invite_reward_total_money;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * Coins per unit of money.
     */
    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public int getSign7_day() {
        return sign7_day;
    }

    public void setSign7_day(int sign7_day) {
        this.sign7_day = sign7_day;
    }

    public long getSign7_time() {
        return sign7_time;
    }

    public void setSign7_time(long sign7_time) {
        this.sign7_time = sign7_time;
    }

    /**
     * Seconds left before the new-user 24h reward can be taken.
     */
    public long getNew_welfare24_time() {
        return new_welfare24_time;
    }

    public void setNew_welfare24_time(long new_welfare24_time) {
        this.new_welfare24_time = new_welfare24_time;
    }

    public long getWithdraw_coin() {
        return withdraw_coin;
    }

    public long getInvite_contab_time() {
        return invite_contab_time;
    }

    public boolean isCan_withdraw() {
        return can_withdraw;
    }
}
