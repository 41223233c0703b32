/*
 * Holds a server answer listing winners to show; each DataBean pairs a username with an image
 * string, and all fields are read-only after parsing.
 */
package com.dorbefen.app.bean;

import java.util.List;

/**
 * Names and avatars shown as recent winners.
 */
public class RobotBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String img;

        public String getUsername() {
            return username;
        }

        public String getImg() {
            return img;
        }
    }
}
