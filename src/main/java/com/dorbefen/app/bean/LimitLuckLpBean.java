package com.dorbefen.app.bean;

/**
 * Result of a spin of the limit wheel. id counts the wheel's cells from 1; num is the spins left.
 */
public class LimitLuckLpBean {

    private int id;
    private int num;
    private double process;
    private String status;

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public double getProcess() {
        return process;
    }

    public String getStatus() {
        return status;
    }
}
