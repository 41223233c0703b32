/*
 * Holds an int img and a coin value kept as a String, so whatever text is passed in comes back
 * from getCoin unchanged.
 */
package com.dorbefen.app.bean;

public class SlotTipBean {


    private int img;
    private String coin;

    public SlotTipBean(int img, String coin) {
        this.img = img;
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public int getImg() {
        return img;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
