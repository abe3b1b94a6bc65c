/*
 * Carries the position of the clicked purchase option as a plain int; this class does not check
 * its range.
 */
package com.almefen.dating.bean.event;

/**
 * 更换商城购置选项
 */
public class MallPurchaseLayoutEvent {

    private int optionClickPos;

    public MallPurchaseLayoutEvent(int optionPos) {
        this.optionClickPos = optionPos;
    }

    public int getOptionClickPos() {
        return optionClickPos;
    }

    public void setOptionClickPos(int optionClickPos) {
        this.optionClickPos = optionClickPos;
    }

    @Override
    public String toString() {
        return "\nMallPurchaseLayoutEvent{" +
                "\noptionClickPos=" + optionClickPos +
                '}';
    }
}
