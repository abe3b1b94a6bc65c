/*
 * Bundles what one gift animation needs: the view to animate, its start and end positions, the
 * integer gift type, the room type and the gift detail list for the receiving hosts. The
 * constructor sets all six fields at once, and setters can change any of them later. getGiftType
 * and getSvgaImageView give typed views of the stored type and view.
 */
package com.almefen.dating.bean.gift;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.dating.bean.room.RoomGiftDetailBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomGiftType;
import com.almefen.dating.enumeration.room.ERoomType;

import java.util.List;

/**
 * Function: 礼物动画任务实体类
 */
public class GiftAnimTaskBean {
    /**
     * 礼物动画起始位置
     */
    private ERoomGiftPos startPos;
    /**
     * 礼物动画终止位置
     */
    private ERoomGiftPos destinationPos;

    /**
     * 动画任务主体
     */
    private View gift;

    /**礼物类型 {@link com.almefen.dating.enumeration.room.ERoomGiftType}*/
    private int type;

    /**
     * 当前礼物送出的主播，礼物信息集合
     */
    private List<RoomGiftDetailBean> roomGiftDetailBeanList;

    private ERoomType roomType;

    /**
     * Start comes before destination in the parameter list, and type is passed as a raw int that
     * is stored as given.
     */
    public GiftAnimTaskBean(ERoomGiftPos start, ERoomGiftPos destination, View g, List<RoomGiftDetailBean> list, int type, ERoomType roomType) {
        startPos = start;
        destinationPos = destination;
        gift = g;
        this.type = type;
        roomGiftDetailBeanList = list;
        this.roomType = roomType;
    }

    public ERoomGiftPos getDestinationPos() {
        return destinationPos;
    }

    public View getGift() {
        return gift;
    }

    /**
     * 获取礼物类型
     * @return {@link ERoomGiftType}
     */
    public ERoomGiftType getGiftType() {
        // Runs a linear search that matches the stored int against each constant's ordinal. For
        // example, type 0 gives the first declared ERoomGiftType, while a negative value or one
        // past the last ordinal leaves the loop and returns null.
        for(ERoomGiftType value : ERoomGiftType.values()) {
            if(value.ordinal() == type) {
                return value;
            }
        }
        return null;
    }

    public List<RoomGiftDetailBean> getRoomGiftDetailBeanList() {
        return roomGiftDetailBeanList;
    }

    public ERoomType getRoomType() {
        return roomType;
    }

    public ERoomGiftPos getStartPos() {
        return startPos;
    }

    /**
     * Returns the same object as getGift, cast to SVGAImageView, so it is meant only for tasks
     * whose view is of that type.
     */
    public SVGAImageView getSvgaImageView() {
        return (SVGAImageView) gift;
    }

    public int getType() {
        return type;
    }

    public void setDestinationPos(ERoomGiftPos destinationPos) {
        this.destinationPos = destinationPos;
    }

    public void setGift(View gift) {
        this.gift = gift;
    }

    public void setRoomGiftDetailBeanList(List<RoomGiftDetailBean> roomGiftDetailBeanList) {
        this.roomGiftDetailBeanList = roomGiftDetailBeanList;
    }

    public void setRoomType(ERoomType roomType) {
        this.roomType = roomType;
    }

    public void setStartPos(ERoomGiftPos startPos) {
        this.startPos = startPos;
    }

    public void setType(int type) {
        this.type = type;
    }
}
