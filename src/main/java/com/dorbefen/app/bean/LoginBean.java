package com.dorbefen.app.bean;

/**
 * Start-up login answer: the user and the withdraw method of the user's country.
 */
public class LoginBean {

    private InfoBean info;
    private String method;

    public InfoBean getInfo() {
        return info;
    }

    public String getMethod() {
        return method;
    }
}
