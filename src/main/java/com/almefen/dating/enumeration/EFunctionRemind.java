/*
 * Holds the settings for each feature reminder bubble: its text, the pointer side as a
 * BubbleLayout.b_2 value, a dimension resource for the pointer position, a dismiss delay, a key
 * string, a background mipmap and a text color resource. Every constant goes through the
 * seven-argument constructor, and callers read the values back through the getters.
 */
package com.almefen.dating.enumeration;

import com.ralnonor.shiguang.R;
import com.xujiaji.happybubble.BubbleLayout;

/**
 * Description Set the configured function pointing reminder
 */
public enum EFunctionRemind {

    /**
     * KTV_ROOM alone has a non-blank key and the longer delay, 3000 against 1500 for the other
     * two.
     */
    KTV_ROOM("点这里可以切换为KTV啦~", BubbleLayout.b_2.TOP,
            R.dimen.dp_168, 3000, "ktv_function_is_reminded",
            R.mipmap.bg_new_function_tip, R.color.white),

    LOGIN("请先阅读并同意", BubbleLayout.b_2.BOTTOM,
            R.dimen.dp_20, 1500, "",
            R.mipmap.bg_black_gold_bubble, R.color.colorMainColor),

    MV_UPLOAD("请先阅读并同意", BubbleLayout.b_2.BOTTOM,
            R.dimen.dp_8, 1500, "",
            R.mipmap.bg_read_agreement, R.color.white),
    ;

    private int bubbleBackground;
    private int delay2Dismiss;
    private BubbleLayout.b_2 look;
    private int lookPositionDimId;
    private String remindContent;
    private final String spKey;
    private int txtColor;

    public int getBubbleBackground() {
        return bubbleBackground;
    }

    public int getDelay2Dismiss() {
        return delay2Dismiss;
    }

    public BubbleLayout.b_2 getLook() {
        return look;
    }

    public int getLookPositionDimId() {
        return lookPositionDimId;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public String getSpKey() {
        return spKey;
    }

    public int getTxtColor() {
        return txtColor;
    }

    EFunctionRemind(String remindContent, BubbleLayout.b_2 look, int lookPositionDimId,
                    int delay2Dismiss, String spKey, int bubbleBackground, int txtColor) {
        this.remindContent = remindContent;
        this.look = look;
        this.lookPositionDimId = lookPositionDimId;
        this.delay2Dismiss = delay2Dismiss;
        this.spKey = spKey;
        this.bubbleBackground = bubbleBackground;
        this.txtColor = txtColor;
    }

    /**
     * Sets only spKey, which is final, so both constructors must assign it; every other field
     * keeps its default of null or zero.
     */
    EFunctionRemind(String spKey) {
        this.spKey = spKey;
    }

}
