package com.dorbefen.app.bean;

/**
 * Answer of binding an invite code: the new coin total and the inviter.
 */
public class BindCodeBean {

    private int coin;
    private FatherInfoBean father_info;

    public int getCoin() {
        return coin;
    }

    public FatherInfoBean getFather_info() {
        return father_info;
    }

    public static class FatherInfoBean {
        private String id;
        private String username;
        private String head_img_url;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_img_url() {
            return head_img_url;
        }
    }
}
