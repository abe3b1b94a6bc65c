package com.almefen.dating.bean.gift;

/**
 * 礼物分类: key is the gift type sent with the gift dictionary request, title the tab's title.
 */
public class GiftTagBean {
    private int key;
    private String title;

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
