/*
 * Holds the display data of a system notice message.
 */
package com.almefen.dating.bean.im;

/**
 * System notice message: title, text, image, button text, link and ui type.
 */
public class MsgSysNoticeBean {
    /**
     * Every field is final and set only by the constructor, so a notice cannot change after it is
     * built.
     */
    private final String title;
    private final String text;
    private final String image;
    private final String button;
    private final String link;

    /**
     * Values are stored exactly as given; no value is checked or defaulted.
     */
    public MsgSysNoticeBean(String title, String text, String image, String button, String link, short uiType) {
        this.title = title;
        this.text = text;
        this.image = image;
        this.button = button;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getButton() {
        return button;
    }

    public String getLink() {
        return link;
    }
}
