/*
 * Province entry in the address picker; cities holds its city entries, each of which has its own
 * counties.
 */
package com.almefen.dating.bean.addr;

import java.util.List;

/**
 * @Description: 地址选择器——省
 */
public class AddrProvinceItem extends AddrItem {
    public List<AddrCityItem> cities;
}
