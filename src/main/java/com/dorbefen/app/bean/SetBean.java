package com.dorbefen.app.bean;

/**
 * A row of the settings list: its title and the text on its right.
 */
public class SetBean {

    private String title;
    private String right_text;

    public SetBean(String title, String right_text) {
        this.title = title;
        this.right_text = right_text;
    }

    public String getTitle() {
        return title;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }
}
