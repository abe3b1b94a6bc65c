package com.almefen.dating.enumeration.im;

/**
 * 表情分类
 */
public enum EFaceType {
    /**
     * 图片表情
     */
    FACE_IMAGE,

    /**
     * 动画表情
     */
    FACE_ANIM;
}
