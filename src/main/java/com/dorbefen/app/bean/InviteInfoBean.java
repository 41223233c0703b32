/*
 * Holds the invite page as text amounts plus two nested groups. Only SubUserRewardBean and its
 * UserRewardBean are Serializable, which lets that part go into a Bundle. The outer class and
 * RewardConfigBean are not Serializable, so the full page cannot go into a Bundle this way.
 */
package com.dorbefen.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The invite page: money earned from friends, the reward an invited user gets, the share link,
 * the reward rules, and yesterday's earnings from friends.
 */
public class InviteInfoBean {

    /**
     * Money values are text and need parsing before any arithmetic.
     */
    private String invite_reward_total_money;
    private String invited_reward;
    private String url;
    private String about;
    private RewardConfigBean reward_config;
    private SubUserRewardBean sub_user_reward;

    public String getInvite_reward_total_money() {
        return invite_reward_total_money;
    }

    public String getInvited_reward() {
        return invited_reward;
    }

    public String getUrl() {
        return url;
    }

    public String getAbout() {
        return about;
    }

    public RewardConfigBean getReward_config() {
        return reward_config;
    }

    public SubUserRewardBean getSub_user_reward() {
        return sub_user_reward;
    }

    /**
     * reward_rule is free text; reward_content pairs a money amount with its description, one row
     * per rule.
     */
    public static class RewardConfigBean {
        private String reward_rule;
        private List<RewardContentBean> reward_content;

        public String getReward_rule() {
            return reward_rule;
        }

        public List<RewardContentBean> getReward_content() {
            return reward_content;
        }

        public static class RewardContentBean {
            private String money;
            private String content;

            public String getMoney() {
                return money;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Yesterday's earnings from friends; passed to EarningsYesterdayDialog in a Bundle.
     */
    public static class SubUserRewardBean implements Serializable {
        /**
         * The total here is an int, while each UserRewardBean gives its coin as text.
         */
        private int coin;
        private List<UserRewardBean> user_reward;

        public int getCoin() {
            return coin;
        }

        public List<UserRewardBean> getUser_reward() {
            return user_reward;
        }

        /**
         * Must stay Serializable; a list element that is not Serializable makes serializing the
         * outer SubUserRewardBean throw NotSerializableException.
         */
        public static class UserRewardBean implements Serializable {
            private String username;
            private String head_img_url;
            private String coin;

            public String getUsername() {
                return username;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getCoin() {
                return coin;
            }
        }
    }
}
