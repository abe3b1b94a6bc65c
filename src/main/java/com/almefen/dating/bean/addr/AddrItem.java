/*
 * Area id and name for the address picker; getPickerViewText returns areaName for display.
 */
package com.almefen.dating.bean.addr;

import f.b.b.a_2;

/**
 * @Description: 地址选择器——地址
 */
public class AddrItem implements a_2 {
    public int areaId;
    public String areaName;

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
