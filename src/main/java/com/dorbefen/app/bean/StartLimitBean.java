package com.dorbefen.app.bean;

/**
 * Answer of starting the limited-time withdraw task: the time left, in milliseconds.
 */
public class StartLimitBean {

    private long count_down;

    public long getCount_down() {
        return count_down;
    }
}
