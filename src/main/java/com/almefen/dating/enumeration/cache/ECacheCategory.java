/*
 * Gives each cache category the parent directory its files go in. The directories come from
 * PathUtils and are fixed when the enum class first initializes, so later path changes do not
 * reach them.
 */
package com.almefen.dating.enumeration.cache;

import com.almefen.dating.util.gift.PathUtils;

/**
 * 缓存分类
 */
public enum ECacheCategory {
    /**
     * 麦位mv
     */
    MV(PathUtils.getMvPath()),
    /**
     * 图标
     */
    ICON(PathUtils.getIconPath()),
    /**
     * 头饰
     */
    HEAD_WEAR(PathUtils.getHeadwearPath()),
    /**
     * 表情
     */
    FACE(PathUtils.getFacePath()),

    /**
     * 礼物动画
     */
    GIFT_ANIM(PathUtils.getAnimPath()),
    /**
     * glide图片缓存
     */
    GLIDE_IMAGE_CACHE(PathUtils.getGlideCachePath()),
    /**
     * bgm缓存
     */
    BGM_CACHE(PathUtils.getBgmPath()),
    /**
     * im拍照的临时文件
     */
    IM_CAMERA_PHOTO_CACHE(PathUtils.getCapturePath()),
    /**
     * im语音缓存
     */
    IM_SOUND(null),
    /**
     * im图片缓存
     */
    IM_IMAGE(null),
    /**
     * 视频帧缓存
     */
    VIDEO_FRAME(null),
    /**
     * 邀请二维码缓存
     */
    INVITE_QR_CODE(PathUtils.getInvitePath());
    /**
     * Null for IM_SOUND, IM_IMAGE and VIDEO_FRAME, so callers must null-check before building a
     * path from it.
     */
    private String parentFileDir;
    ECacheCategory(String dir){parentFileDir=dir;}

    public String getParentFileDir() {
        return parentFileDir;
    }
}
