package com.dorbefen.app.bean;

/**
 * Answer of binding a guest to a Google or Facebook account. Only login_type, head_img_url and
 * username of info are filled.
 */
public class OutLoginBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }
}
