/*
 * Pairs a day label and a signed flag with the item type and span size given at construction. Each
 * value has its own getter and setter.
 */
package com.dorbefen.app.bean;

import unnamed.MultiItemEntity;

/**
 * getItemType is the only method here that overrides MultiItemEntity. spanSize, day and isSgin are plain
 * fields outside that contract.
 */
public class Sgin7Bean implements MultiItemEntity {

    private int itemType;
    private int spanSize;
    private String day;
    private boolean isSgin;

    /**
     * itemViewType becomes itemType, which getItemType returns unchanged; Sgin becomes isSgin,
     * readable through isSgin() and replaceable by setSgin.
     */
    public Sgin7Bean(int itemViewType, int spanSize,String day,boolean Sgin) {
        this.itemType = itemViewType;
        this.spanSize = spanSize;
        this.day = day;
        this.isSgin = Sgin;
    }

    public boolean isSgin() {
        return isSgin;
    }

    public void setSgin(boolean sgin) {
        isSgin = sgin;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    /**
     * Changing itemType here changes what getItemType reports from then on.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
