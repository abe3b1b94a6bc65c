/*
 * Holds one room option entry: an ERoomOption constant paired with a drawable resource id for its
 * icon and a display name, all set by the constructor and replaceable through setters.
 */
package com.almefen.dating.bean.room;

import androidx.annotation.DrawableRes;

import com.almefen.dating.enumeration.room.ERoomOption;

public class RoomOptionBean {
    @DrawableRes
    private int    iconResId;
    private String optionName;

    private ERoomOption option;

    public RoomOptionBean(ERoomOption option, int iconResId, String optionName) {
        this.option     = option;
        this.iconResId  = iconResId;
        this.optionName = optionName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ERoomOption getOption() {
        return option;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setOption(ERoomOption option) {
        this.option = option;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
