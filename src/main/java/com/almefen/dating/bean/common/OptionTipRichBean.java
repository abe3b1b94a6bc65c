/*
 * Marks a span of a tip's text, from beginIndex to endIndex, with an optional colour and an
 * optional link. The getters turn a null colour or link into the empty string, while equals
 * compares the stored fields directly.
 */
package com.almefen.dating.bean.common;

import androidx.annotation.Nullable;

import com.almefen.dating.util.image.CompareUtils;

public class OptionTipRichBean {
    /**
     * Nothing ties the two indexes to each other or to a text length; callers must keep them
     * within the text they style.
     */
    private int beginIndex;
    private int endIndex;
    @Nullable
    private String color;//颜色
    @Nullable
    private String link;//跳转链接

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OptionTipRichBean)) {
            return false;
        }

        OptionTipRichBean optionTipRichBean = (OptionTipRichBean) obj;
        return this.beginIndex == optionTipRichBean.beginIndex &&
                this.endIndex == optionTipRichBean.endIndex &&
                CompareUtils.stringsEqual(this.color, optionTipRichBean.color) &&
                CompareUtils.stringsEqual(this.link, optionTipRichBean.link);
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    @Nullable
    public String getColor() {
        // A null colour comes back as the empty string, so an unset colour reads as "".
        return color != null ? color : "";
    }

    public void setColor(@Nullable String color) {
        this.color = color;
    }

    @Nullable
    public String getLink() {
        return link != null ? link : "";
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "\nOptionTipRichBean{" +
                "\nbeginIndex=" + beginIndex +
                ", \nendIndex=" + endIndex +
                ", \ncolor='" + color + '\'' +
                ", \nlink='" + link + '\'' +
                '}';
    }
}
