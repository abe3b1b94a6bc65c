/*
 * Holds one tag: its id, position, name and emotion class, with isPositive turning the emotion
 * code into a boolean.
 */
package com.almefen.dating.bean.calling;

/**
 * @Description: 标签
 */
public class TagItemBean {
    private long tagId;
    /**
     * Position is a plain int; this class enforces no ordering on it.
     */
    private int pos;
    private String name;
    private int emotion;// 情感分类，0为正面

    public int getEmotion() {
        return emotion;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public long getTagId() {
        return tagId;
    }

    public boolean isPositive() {
        // Only emotion 0 counts as positive; because 0 is also the int default, a tag whose
        // emotion was never set reads as positive.
        return emotion == 0;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    @Override
    public String toString() {
        return "\nTagItemBean{" +
                "\ntagId=" + tagId +
                ", \npos=" + pos +
                ", \nname='" + name + '\'' +
                ", \nemotion=" + emotion +
                '}';
    }
}
