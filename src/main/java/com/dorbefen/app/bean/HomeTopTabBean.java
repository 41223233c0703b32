package com.dorbefen.app.bean;

/**
 * A video category tab of the home page: the category id, its title, its channel, and whether it
 * is the selected tab.
 */
public class HomeTopTabBean {

    private String id;
    private String tab;
    private String channelId;
    private boolean click;

    public HomeTopTabBean(String id, String tab, String channelId, boolean click) {
        this.id = id;
        this.tab = tab;
        this.channelId = channelId;
        this.click = click;
    }

    public String getId() {
        return id;
    }

    public String getTab() {
        return tab;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
