package com.dorbefen.app.bean;

/**
 * Result of a spin of the daily wheel. lpkey counts the cells from 1; total_coin is the new
 * balance.
 */
public class LpBean {

    private int lpkey;
    private int total_coin;

    public int getLpkey() {
        return lpkey;
    }

    public int getTotal_coin() {
        return total_coin;
    }
}
