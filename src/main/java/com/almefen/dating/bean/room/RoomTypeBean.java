/*
 * Selectable list item for a room type that stores the ERoomType as its ordinal and converts it
 * back on read; the selection flag is kept by the base class.
 */
package com.almefen.dating.bean.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.enumeration.room.ERoomType;

public class RoomTypeBean extends BaseSelectViewHolderBean {

    private int typeCode;

    public RoomTypeBean(ERoomType type, boolean select) {
        setTypeCode(type);
        setSelect(select);
    }

    /**
     * Maps the stored ordinal back through values(); for example 1 returns the second constant,
     * and a value outside 0..length-1 returns null, so results depend on the enum's declaration
     * order.
     */
    public ERoomType getTypeCode() {
        if (typeCode >= 0 && typeCode < ERoomType.values().length) {
            return ERoomType.values()[typeCode];
        }

        return null;
    }

    /**
     * A null type is ignored and the previous code is kept, which is 0 if none was set.
     */
    public void setTypeCode(@Nullable ERoomType type) {
        if (type == null) {
            return;
        }
        typeCode = type.ordinal();
    }

    @Override
    @NonNull
    public String toString() {
        return "\nRoomTypeBean{" + "\n" + "typeCode=" + typeCode + "} " +
                "\n" + super.toString();
    }
}
