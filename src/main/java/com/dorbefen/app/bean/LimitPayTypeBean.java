package com.dorbefen.app.bean;

/**
 * A payment method chip of the limited-time task: its image, whether it is selected, its name.
 */
public class LimitPayTypeBean {

    private int img;
    private boolean click;
    private String payType;

    public LimitPayTypeBean(int img, boolean click, String payType) {
        this.img = img;
        this.click = click;
        this.payType = payType;
    }

    public int getImg() {
        return img;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getPayType() {
        return payType;
    }
}
