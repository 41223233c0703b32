package com.dorbefen.app.bean;

/**
 * An icon and label of the earn-money top menu.
 */
public class NewTopMenuBean {

    private int menuImg;
    private String menuName;

    public NewTopMenuBean(int menuImg, String menuName) {
        this.menuImg = menuImg;
        this.menuName = menuName;
    }

    public int getMenuImg() {
        return menuImg;
    }

    public String getMenuName() {
        return menuName;
    }
}
