package com.dorbefen.app.bean;

/**
 * A game category tab: the category id sent with the list request, its name, and whether it is
 * the selected tab.
 */
public class GameTabBean {

    private String typeId;
    private String tabName;
    private boolean click;

    public GameTabBean(String typeId, String tabName) {
        this(typeId, tabName, false);
    }

    public GameTabBean(String typeId, String tabName, boolean click) {
        this.typeId = typeId;
        this.tabName = tabName;
        this.click = click;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
