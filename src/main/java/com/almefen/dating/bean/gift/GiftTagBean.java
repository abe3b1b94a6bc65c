/*
 * Describes one gift category tab, with value equality over both the key and the title.
 */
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

    /** The gift pages compare the cached tags with the loaded ones to keep unchanged tabs. */
    @Override
    public boolean equals(Object o) {
        // Objects.equals lets two tags with null titles match each other when their keys agree.
        return o instanceof GiftTagBean && key == ((GiftTagBean) o).key && java.util.Objects.equals(title, ((GiftTagBean) o).title);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal tags also hash alike in sets
        // and maps.
        return java.util.Objects.hash(key, title);
    }
}
