/*
 * Carries the content, link and style number of a custom text message, built by
 * MyCustomMessageData.format2MyCustomTextBean from whichever of title or text is set.
 */
package com.almefen.dating.bean.im;

/**
 * 描述:类型为text类型的自定义消息
 *
 */
public class MyCustomTextBean {
    /**
     * 内容
     */
    private String content;

    /**
     * 文字链接
     */
    private String link;

    /**
     * 文字样式
     */
    private short type;

    /**
     * The type value comes from getUiType there, so it can be -1 when neither type field was set.
     */
    public MyCustomTextBean(String content, String link, short type) {
        this.content = content;
        this.link = link;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public short getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(short type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "\nMyCustomTextBean{" +
                "\ncontent='" + content + '\'' +
                ", \nlink='" + link + '\'' +
                ", \ntype=" + type +
                '}';
    }
}
