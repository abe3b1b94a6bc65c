/*
 * City entry in the address picker; counties holds the entries beneath it.
 */
package com.almefen.dating.bean.addr;

import java.util.List;

/**
 * @Description: 地址选择器——城市
 */
public class AddrCityItem extends AddrItem {
    public List<AddrItem> counties;
}
