/*
 * Lists the goods categories, each with its server code and tab title.
 */
package com.almefen.dating.enumeration.goods;

/**
 * 商品大类型: the code is the goods' category on the server; the title is its tab's title.
 */
public enum EGoodsType {
    AVATAR_FRAME(0, "头像框"),
    MOUNT(1, "座驾");

    /**
     * Kept apart from the ordinal, so a lookup by server code should compare getCode rather than
     * depend on the declaration order.
     */
    private final int code;
    private final String title;

    EGoodsType(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
