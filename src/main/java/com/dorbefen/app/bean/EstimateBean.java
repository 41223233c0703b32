package com.dorbefen.app.bean;

/**
 * Withdraw estimate. status 1 means the profit is unlocked.
 */
public class EstimateBean {

    private int status;
    private double amount;
    private double sy;

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public double getSy() {
        return sy;
    }
}
