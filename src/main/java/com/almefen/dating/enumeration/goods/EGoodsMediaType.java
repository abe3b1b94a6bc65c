package com.almefen.dating.enumeration.goods;

/**
 * 商品资源类型
 * 0 PNG，1 SVGA，2 GIF，3 webp
 */
public enum EGoodsMediaType {
    /**
     * Ordinal matches the header's codes 0 to 3; do not reorder.
     */
    PNG,SVGA,GIF,WEBP;
}
