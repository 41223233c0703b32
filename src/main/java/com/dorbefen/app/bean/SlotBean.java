/*
 * Holds two int values, img and coin, set together by the constructor and each replaceable on its
 * own through its setter.
 */
package com.dorbefen.app.bean;

public class SlotBean {


    private int img;
    private int coin;

    public SlotBean(int img, int coin) {
        this.img = img;
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }

    public int getImg() {
        return img;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
