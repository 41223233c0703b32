package com.dorbefen.app.bean;

/**
 * Answer of a video reward: the new coin total and the count the server keeps.
 */
public class VideoRewardBean {

    private int coin;
    private int count;

    public int getCoin() {
        return coin;
    }

    public int getCount() {
        return count;
    }
}
