/*
 * Represents one cell of a picture grid: either a picked LocalMedia item or, when built with the
 * boolean constructor, an add button with no media.
 */
package com.almefen.dating.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class NinePicBean {
    private LocalMedia localMedia;
    private boolean isAddBtn;

    public NinePicBean(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    /**
     * localMedia stays null here, so code reading a cell must check isAddBtn before using
     * getLocalMedia.
     */
    public NinePicBean(boolean isAddBtn) {
        this.isAddBtn = isAddBtn;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    /**
     * Null-safe: prints null as the path when no media is set, as for an add button.
     */
    @Override
    public String toString() {
        return "\nNinePicBean{" +
                "\npath='" + (localMedia == null ? null : localMedia.getPath()) + '\'' +
                ", \nisAddBtn=" + isAddBtn +
                '}';
    }
}
