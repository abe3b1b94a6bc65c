package com.almefen.dating.enumeration;

/**
 * 媒体资源文件类型
 */
public enum EMediaFileType {

    /**
     * svga 动画
     */
    TYPE_SVGA,

    /**
     * MP4 动画
     */
    TYPE_MP4,

    /**
     * 透明MP4 左右模式
     */
    TYPE_TRANS_MP4_LEFT,

    /**
     * 图片
     */
    TYPE_JPG_PNG_GIF,

    /**
     * webp 动画
     */
    TYPE_WEBP,

    /**
     * Holds no codes; inserting a constant changes the ordinals of those after it.
     */
    ;
}
