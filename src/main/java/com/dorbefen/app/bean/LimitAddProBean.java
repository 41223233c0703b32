package com.dorbefen.app.bean;

/**
 * Answer of adding progress to the limited-time withdraw task; both values are copied into
 * LimitInfoBean.
 */
public class LimitAddProBean {

    private double process;
    private String status;

    public double getProcess() {
        return process;
    }

    public String getStatus() {
        return status;
    }
}
