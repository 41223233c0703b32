package com.dorbefen.app.bean;

/**
 * A reason of the report sheet and whether it is ticked.
 */
public class ReportBean {

    private String text;
    private boolean check;

    public ReportBean(String text, boolean check) {
        this.text = text;
        this.check = check;
    }

    public String getText() {
        return text;
    }
}
