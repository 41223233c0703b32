package com.dorbefen.app.bean;

/**
 * One cell of a scratch card's prize grid: the prize number (its picture) and whether it is the
 * card's prize.
 */
public class CardItemBean {

    private int itemType;
    private boolean gift;

    public CardItemBean(int itemType, boolean gift) {
        this.itemType = itemType;
        this.gift = gift;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isGift() {
        return gift;
    }
}
