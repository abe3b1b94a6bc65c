/*
 * Game room seat status tags, each pairing a label with a drawable resource for its background;
 * CHOOSING and DRAWING share one drawable.
 */
package com.almefen.dating.enumeration.room;

import androidx.annotation.DrawableRes;

import com.ralnonor.shiguang.R;

/**
 * 游戏类房间麦位状态
 */
public enum EGameRoomSeatStatus {

    /**
     * NONE has an empty label and resource id 0, which Android never assigns to a real resource,
     * so it has no background to load.
     */
    NONE("", 0 ),
    UNREADY("未准备", R.drawable.bg_game_seat_status_unready),
    READY("已准备", R.drawable.bg_game_seat_status_ready),
    CHOOSING("选词中", R.drawable.bg_game_seat_status_choosing_or_drawing),
    DRAWING("绘画中", R.drawable.bg_game_seat_status_choosing_or_drawing);

    private String tagName;     // 麦位状态标签名称
    @DrawableRes
    private int tagBgRes;       // 麦位状态标签背景资源

    EGameRoomSeatStatus(String tagName, int tagBgRes) {
        this.tagName = tagName;
        this.tagBgRes = tagBgRes;
    }

    public int getTagBgRes() {
        return tagBgRes;
    }

    public String getTagName() {
        return tagName;
    }
}
