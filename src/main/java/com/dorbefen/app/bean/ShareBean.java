package com.dorbefen.app.bean;

/**
 * A share target: its icon, its name, and the package of the app that shares.
 */
public class ShareBean {

    private int img;
    private String name;
    private String packageName;

    public ShareBean(int img, String name, String packageName) {
        this.img = img;
        this.name = name;
        this.packageName = packageName;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
