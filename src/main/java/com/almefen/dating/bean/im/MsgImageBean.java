/*
 * Describes an image message: its size, the local path of a downloaded original, and a list of
 * image variants from which the thumbnail and original entries are picked by type.
 * parse2ImagePreviewBean turns these into an ImagePreviewBean keyed by the message id. MsgBean
 * returns it as the content of IMAGE messages and starts a download when the local path is empty.
 */
package com.almefen.dating.bean.im;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImagePreviewBean;
import com.almefen.dating.enumeration.im.EImageType;

import java.util.List;

public class MsgImageBean {
    private String msgId;
    /**
     * 图片宽
     */
    private int width;
    /**
     * 图片高
     */
    private int height;
    /**
     * 本地存储的原图路径
     */
    private String originalPath;
    /**
     * 图片列表
     */
    private List<ImageInfoBean> imageList;

    /**
     * Only the message id is set here; the size stays 0 and the path and list stay null until the
     * setters run.
     */
    public MsgImageBean(String msgId) {
        this.msgId = msgId;
    }

    public int getHeight() {
        return height;
    }

    public List<ImageInfoBean> getImageList() {
        return imageList;
    }

    /**
     * Returns the first entry whose type is ORIGIN, or null when the list is null, empty or has no
     * such entry.
     */
    public ImageInfoBean getOriginalImage() {
        if (NullCheckUtils.isNullOrEmpty(imageList)) {
            return null;
        }
        for (ImageInfoBean item : imageList) {
            if (EImageType.ORIGIN.equals(item.getType())) {
                return item;
            }
        }
        return null;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /**
     * Same search as getOriginalImage, but for the first THUMB entry.
     */
    public ImageInfoBean getThumbImage() {
        if (NullCheckUtils.isNullOrEmpty(imageList)) {
            return null;
        }
        for (ImageInfoBean item : imageList) {
            if (EImageType.THUMB.equals(item.getType())) {
                return item;
            }
        }
        return null;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Always sets the message id and the local path, which may be null. The thumbnail and original
     * URLs are set only when a matching entry exists, so a preview can have a local path but no
     * URLs, or URLs but no path.
     */
    public ImagePreviewBean parse2ImagePreviewBean() {
        ImagePreviewBean imagePreviewBean = new ImagePreviewBean(msgId);
        imagePreviewBean.setOriginalPath(originalPath);
        ImageInfoBean thumbImage = getThumbImage();
        if (thumbImage != null) {
            imagePreviewBean.setThumbUrl(thumbImage.getUrl());
        }
        ImageInfoBean originalImage = getOriginalImage();
        if (originalImage != null) {
            imagePreviewBean.setOriginalUrl(originalImage.getUrl());
        }
        return imagePreviewBean;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageList(List<ImageInfoBean> imageList) {
        this.imageList = imageList;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
