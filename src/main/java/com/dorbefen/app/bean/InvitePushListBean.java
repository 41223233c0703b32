/*
 * Its nested InfoBean is separate from the package's user InfoBean. It carries only a name, an
 * avatar and a coin amount as text.
 */
package com.dorbefen.app.bean;

import java.util.List;

/**
 * Recent invite rewards shown as notices on the main screen.
 */
public class InvitePushListBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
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
