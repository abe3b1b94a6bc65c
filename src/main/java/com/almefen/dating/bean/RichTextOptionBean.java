/*
 * Describes one rich-text styling instruction: an ERichTextType plus a character range and the
 * data that type needs, such as a colour, a click listener, an icon URL or a text size. Each
 * constructor fixes the type and fills only the fields that type uses, leaving the rest at 0 or
 * null. No constructor sets insertCountNo; only its setter does.
 */
package com.almefen.dating.bean;

import android.view.View;

import androidx.annotation.ColorInt;

import com.almefen.dating.enumeration.ERichTextType;

/**
 * 类描述：富文本样式相关配置
 */
public class RichTextOptionBean {
    private ERichTextType richTextType;
    private int startPos;
    /**
     * Not set by the icon constructor, so it stays 0 for INSERT_ICON options.
     */
    private int endPos;
    private String iconUrl;
    @ColorInt
    private int colorId;
    private View.OnClickListener onClickListener;
    /**
     * Stays 0 until setInsertCountNo is called.
     */
    private int insertCountNo;
    private int textSize;

    // 富文本样式：颜色
    public RichTextOptionBean(int startPos, int endPos, @ColorInt int colorId) {
        this.richTextType = ERichTextType.COLORFUL;
        this.startPos = startPos;
        this.endPos = endPos;
        this.colorId = colorId;
    }

    // 富文本样式：点击
    public RichTextOptionBean(int startPos, int endPos, View.OnClickListener onClickListener) {
        this.richTextType = ERichTextType.CLICKABLE;
        this.startPos = startPos;
        this.endPos = endPos;
        this.onClickListener = onClickListener;
    }

    // 富文本样式：颜色&点击
    public RichTextOptionBean(int startPos, int endPos, @ColorInt int colorId, View.OnClickListener onClickListener) {
        this.richTextType = ERichTextType.COLORFUL_AND_CLICKABLE;
        this.startPos = startPos;
        this.endPos = endPos;
        this.colorId = colorId;
        this.onClickListener = onClickListener;
    }

    // 富文本样式：插入icon
    public RichTextOptionBean(int startPos, String iconUrl) {
        this.richTextType = ERichTextType.INSERT_ICON;
        this.startPos = startPos;
        this.iconUrl = iconUrl;
    }

    // 富文本样式：大小
    public RichTextOptionBean(int startPos, int endPos, float textSize) {
        this.richTextType = ERichTextType.SIZE;
        this.startPos = startPos;
        this.endPos = endPos;
        this.textSize = (int) textSize;
    }

    public int getColorId() {
        return colorId;
    }

    public int getEndPos() {
        return endPos;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getInsertCountNo() {
        return insertCountNo;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public ERichTextType getRichTextType() {
        return richTextType;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInsertCountNo(int insertCountNo) {
        this.insertCountNo = insertCountNo;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setRichTextType(ERichTextType richTextType) {
        this.richTextType = richTextType;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public String toString() {
        return "\nRichTextOptionBean{" +
                "\nrichTextType=" + richTextType +
                ", \nstartPos=" + startPos +
                ", \nendPos=" + endPos +
                ", \niconUrl='" + iconUrl + '\'' +
                ", \ncolorId=" + colorId +
                ", \nonClickListener=" + onClickListener +
                ", \ninsertCountNo=" + insertCountNo +
                ", \ntextSize=" + textSize +
                '}';
    }
}
