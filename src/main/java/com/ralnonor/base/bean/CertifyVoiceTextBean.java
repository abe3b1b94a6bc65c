/*
 * Holds a text entry with its int id, content and intro, through plain getters and setters.
 */
package com.ralnonor.base.bean;

public class CertifyVoiceTextBean {
    private String content;
    private String intro;
    private int textId;

    public String getContent() {
        return content;
    }

    public String getIntro() {
        return intro;
    }

    public int getTextId() {
        return textId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    @Override
    public String toString() {
        // The string starts with a newline and puts each field on its own line, so a logged list
        // of these shows one field per line.
        return "\nCertifyVoiceTextBean{" +
                "\ntextId=" + textId +
                ", \ncontent='" + content + '\'' +
                ", \nintro='" + intro + '\'' +
                '}';
    }
}
