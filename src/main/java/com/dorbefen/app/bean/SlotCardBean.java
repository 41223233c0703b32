/*
 * Holds an int card image value and a click flag. The constructor's img argument is stored as
 * cardImg, which getCardImg returns.
 */
package com.dorbefen.app.bean;

public class SlotCardBean {


    private int cardImg;

    private  boolean isClick;

    public SlotCardBean(int img,boolean isClick) {
        this.cardImg = img;
        this.isClick = isClick;
    }

    public int getCardImg() {
        return cardImg;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setCardImg(int cardImg) {
        this.cardImg = cardImg;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
