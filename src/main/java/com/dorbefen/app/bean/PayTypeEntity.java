/*
 * Holds an int img, a String type and a click flag. The constructor sets all three, and each can
 * be changed later through its setter.
 */
package com.dorbefen.app.bean;

public class PayTypeEntity {

    private int img;
    private String type;
    private boolean isClick;


    public PayTypeEntity(int img, String type, boolean click) {
        this.img = img;
        this.type = type;
        // The click argument is stored in isClick, which isClick() reads back and setClick
        // overwrites.
        isClick = click;
    }

    public int getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }
}
