/*
 * Gives each leaderboard category a key, a board drawable, a background color and a child
 * indicator drawable. Colors come from Color.parseColor when the class loads, so "#28105D" becomes
 * the int 0xFF28105D with full alpha.
 */
package com.almefen.dating.enumeration;

import android.graphics.Color;

import com.ralnonor.shiguang.R;

/**
 * 排行榜种类
 */
public enum ERankCategory {

    /**
     * Keys run 0, 1 and 3, so they differ from the ordinals; UNKNOWN, with key -1, reuses CHARM's
     * drawables and color.
     */
    CHARM(0, R.drawable.bg_rank_charm, Color.parseColor("#28105D"), R.drawable.bg_rank_indicator_charm),
    HEROISM(1, R.drawable.bg_rank_heroism, Color.parseColor("#211917"), R.drawable.bg_rank_indicator_heroism),
    CP(3, R.drawable.bg_rank_cp, Color.parseColor("#230B1B"), R.drawable.bg_rank_indicator_cp),
    UNKNOWN(-1, R.drawable.bg_rank_charm, Color.parseColor("#28105D"), R.drawable.bg_rank_indicator_charm),

    ;

    private int key;

    private int backgroundColor;
    
    private int boardBackground;

    private int childIndicatorBackground;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBoardBackground() {
        return boardBackground;
    }

    public int getChildIndicatorBackground() {
        return childIndicatorBackground;
    }

    public int getKey() {
        return key;
    }

    /**
     * Arguments come as the board drawable and then the color, which is not the order the fields
     * are declared in.
     */
    ERankCategory(int key, int boardBackground, int backgroundColor, int childIndicatorBackground) {
        this.key = key;
        this.boardBackground = boardBackground;
        this.backgroundColor = backgroundColor;
        this.childIndicatorBackground = childIndicatorBackground;
    }
}
