/*
 * Holds the gift-list response: the gift category tabs in types and the gifts themselves in list.
 * The setters store both list references as given, and toString prints both for logging.
 */
package com.almefen.dating.bean.gift;

import java.util.List;

/**
 * Function:礼物请求返回礼物bean
 */
public class GiftBean {
    /**礼物类型列表*/
    private List<GiftTagBean> types;

    /**礼物列表*/
    private List<GiftItemBean> list;

    public List<GiftItemBean> getList() {
        return list;
    }

    public List<GiftTagBean> getTypes() {
        return types;
    }

    public void setList(List<GiftItemBean> list) {
        this.list = list;
    }

    public void setTypes(List<GiftTagBean> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return "\nGiftBean{" +
                "\ntypes=" + types +
                ", \nlist=" + list +
                '}';
    }
}
