/*
 * Holds an int img, a price, a slotCoin amount and a can-get flag. The constructor fills all four,
 * and each can be changed through its own setter.
 */
package com.dorbefen.app.bean;

public class SlotTxBean {


    private int img;
    private int price;
    private int slotCoin;
    private boolean isCanGet;


    public SlotTxBean(int img, int price, int slotCoin, boolean canGet) {
        this.img = img;
        this.price = price;
        this.slotCoin = slotCoin;
        // The canGet argument becomes isCanGet, which isCanGet() reports and setCanGet overwrites.
        isCanGet = canGet;
    }

    public boolean isCanGet() {
        return isCanGet;
    }

    public void setCanGet(boolean canGet) {
        isCanGet = canGet;
    }

    public int getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }

    public int getSlotCoin() {
        return slotCoin;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSlotCoin(int slotCoin) {
        this.slotCoin = slotCoin;
    }
}
