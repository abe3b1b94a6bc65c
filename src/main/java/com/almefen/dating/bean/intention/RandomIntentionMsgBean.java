/*
 * Holds a text id and its content for one random intention message, with plain accessors.
 */
package com.almefen.dating.bean.intention;

/**
 *
 * 描述:随机意向信息数据
 *
 */
public class RandomIntentionMsgBean {
    /**
     * id
     */
    private String textId;

    /**
     * 文本内容
     */
    private String content;

    public String getContent() {
        return content;
    }

    public String getTextId() {
        return textId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    @Override
    public String toString() {
        // Multi-line output with both fields quoted; null fields print as null.
        return "\nRandomIntentionMsgBean{" +
                "\ntextId='" + textId + '\'' +
                ", \ncontent='" + content + '\'' +
                '}';
    }
}
