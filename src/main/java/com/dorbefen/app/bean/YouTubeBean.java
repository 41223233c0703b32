package com.dorbefen.app.bean;

/**
 * The server's wrapper of a YouTube Data API answer: info is that answer as JSON text.
 */
public class YouTubeBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
