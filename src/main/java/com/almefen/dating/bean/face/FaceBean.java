/*
 * Describes one face: an EFaceType kept as an ordinal, an animation directory name, a loop count,
 * an image name and a list of candidate face names. getFace picks one candidate at random on every
 * call, and getType maps the ordinal back to the enum. A loop count of zero means the animation
 * repeats forever.
 */
package com.almefen.dating.bean.face;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.im.EFaceType;

import java.util.List;
import java.util.Random;

/**
 * 实现功能: 一个表情的实体类
 */
public class FaceBean {

    /**
     * Holds the ordinal of EFaceType, so reordering the enum constants changes what stored values
     * mean.
     */
    private int type;

    /** 表情动画包名(目录名) */
    private String animate;

    private int animateLoop;

    /** 表情图片名 */
    private String image;

    /** 表情实体名 */
    private List<String> face;

    public String getAnimate() {
        return animate;
    }

    public int getAnimateLoop() {
        return animateLoop;
    }

    public String getFace() {
        // Each call draws a fresh random index, so two calls can return different names. With
        // three names, nextInt(3) gives 0, 1 or 2. A null or empty list returns "".
        return NullCheckUtils.isNullOrEmpty(face) ? "" : face.get(new Random().nextInt(face.size()));
    }

    public String getImage() {
        return image;
    }

    public EFaceType getType() {
        // An ordinal at or past the number of enum constants yields null instead of throwing.
        if (type >= EFaceType.values().length) {
            return null;
        }
        return EFaceType.values()[type];
    }

    /** true-动画是无限循环 */
    public boolean isInfiniteLoop() {
        return animateLoop == 0;
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    public void setAnimateLoop(int animateLoop) {
        this.animateLoop = animateLoop;
    }

    public void setFace(List<String> face) {
        this.face = face;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(EFaceType type) {
        this.type = type.ordinal();
    }

    @Override
    public String toString() {
        return "\nFaceBean{" +
                "\ntype=" + type +
                ", \nanimate='" + animate + '\'' +
                ", \nanimateLoop=" + animateLoop +
                ", \nimage='" + image + '\'' +
                ", \nface=" + face +
                '}';
    }
}
