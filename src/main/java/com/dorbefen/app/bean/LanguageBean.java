package com.dorbefen.app.bean;

/**
 * A row of the language list: the language code, its name, and whether it is selected.
 */
public class LanguageBean {

    private String lang;
    private String text;
    private boolean sele;

    public LanguageBean(String lang, String text, boolean sele) {
        this.lang = lang;
        this.text = text;
        this.sele = sele;
    }

    public String getLang() {
        return lang;
    }

    public String getText() {
        return text;
    }

    public boolean isSele() {
        return sele;
    }

    public void setSele(boolean sele) {
        this.sele = sele;
    }
}
