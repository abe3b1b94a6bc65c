/*
 * Holds one impression tag: its name, a count and a drawable resource id for its background.
 * toString leaves out bgDrawableId, so logs show only name and count.
 */
package com.almefen.dating.bean;

public class ImpressionBean {
    private String name;
    private int count;
    /**
     * An Android drawable resource id; it is 0 until setBgDrawableId is called.
     */
    private int bgDrawableId;

    public int getBgDrawableId() {
        return bgDrawableId;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setBgDrawableId(int bgDrawableId) {
        this.bgDrawableId = bgDrawableId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "\nImpressionBean{" +
                "\nname='" + name + '\'' +
                ", \ncount=" + count +
                '}';
    }
}
