/*
 * Holds a decoded custom face message: a static image address, an animated resource with its loop
 * count, and a face type kept as a raw int that getFaceType maps to EFaceType by ordinal. MsgBean
 * returns it as the content of CUSTOM_FACE messages.
 */
package com.almefen.dating.bean.im;

import com.almefen.dating.enumeration.im.EFaceType;

/**
 * 自定义表情bean
 */
public class MsgCustomFaceBean {
    /**
     * 类型
     */
    private short type;
    /**
     * 表情类型
     * {@link EFaceType}
     */
    private int faceType;
    /**
     * 动态表情资源地址
     */
    private String animate;
    /**
     * 动态播放次数
     */
    private int animateLoop;
    /**
     * 静态图片地址
     */
    private String face;

    /**
     * faceType is stored exactly as given; it is range-checked only when getFaceType reads it.
     */
    public MsgCustomFaceBean(short type, int faceType, String animate, int animateLoop, String face) {
        this.type = type;
        this.faceType = faceType;
        this.animate = animate;
        this.animateLoop = animateLoop;
        this.face = face;
    }

    public String getAnimate() {
        return animate;
    }

    public int getAnimateLoop() {
        return animateLoop;
    }

    public String getFace() {
        return face;
    }

    /**
     * {@link com.almefen.dating.enumeration.im.EFaceType}
     */
    public EFaceType getFaceType() {
        // Out-of-range values give null instead of throwing. For example, -1, or any value equal
        // to or above the number of constants, returns null, while 0 returns the first constant.
        if (faceType < 0 || faceType >= EFaceType.values().length) {
            return null;
        }
        return EFaceType.values()[faceType];
    }

    public short getType() {
        return type;
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    public void setAnimateLoop(int animateLoop) {
        this.animateLoop = animateLoop;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public void setType(short type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "\nMsgCustomFaceBean{" +
                "\ntype=" + type +
                ", \nfaceType=" + faceType +
                ", \nanimate='" + animate + '\'' +
                ", \nanimateLoop=" + animateLoop +
                ", \nface='" + face + '\'' +
                '}';
    }
}
