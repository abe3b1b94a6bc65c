/*
 * Describes one emoji entry: its filter string, bitmap icon and display size, plus two flags that
 * mark the entry as an empty placeholder or a delete icon instead.
 */
package com.almefen.dating.bean.im;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.almefen.dating.util.im.EmojiUtils;

import java.io.Serializable;

public class Emoji implements Serializable{

    private String filter;
    private Bitmap icon;
    /**
     * Both dimensions start at the shared EmojiUtils.DEFAULT_SIZE, so an entry whose size is never
     * set matches every other unsized entry.
     */
    private int width = EmojiUtils.DEFAULT_SIZE;
    private int height = EmojiUtils.DEFAULT_SIZE;
    /**
     * The two flags are independent booleans and nothing here stops both being true, so callers
     * decide which one takes precedence.
     */
    private boolean isEmptyPlaceHolder;
    private boolean isDeleteIcon;

    public String getFilter() {
        return filter;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleteIcon() {
        return isDeleteIcon;
    }

    public boolean isEmptyPlaceHolder() {
        return isEmptyPlaceHolder;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        isDeleteIcon = deleteIcon;
    }

    public void setEmptyPlaceHolder(boolean emptyPlaceHolder) {
        isEmptyPlaceHolder = emptyPlaceHolder;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public String toString() {
        // The icon prints through Bitmap's own toString, not as pixel data.
        return "\nEmoji{" +
                "\nfilter='" + filter + '\'' +
                ", \nicon=" + icon +
                ", \nwidth=" + width +
                ", \nheight=" + height +
                ", \nisEmptyPlaceHolder=" + isEmptyPlaceHolder +
                ", \nisDeleteIcon=" + isDeleteIcon +
                '}';
    }
}
