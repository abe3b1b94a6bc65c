/*
 * Describes one image of an image message: which of the image kinds it is, where it lives and its
 * pixel size.
 */
package com.almefen.dating.bean.im;

import com.almefen.dating.enumeration.im.EImageType;

/**
 * One image of an image message (origin, thumb or large) with its url, uuid and size.
 */
public class ImageInfoBean {
    private EImageType type;
    private String url;
    private String UUID;
    private int width;
    private int height;

    /**
     * All values are fixed here and there are no setters, so each image kind of a message needs
     * its own instance.
     */
    public ImageInfoBean(EImageType type, String url, String UUID, int width, int height) {
        this.type = type;
        this.url = url;
        this.UUID = UUID;
        this.width = width;
        this.height = height;
    }

    public EImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUUID() {
        return UUID;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
