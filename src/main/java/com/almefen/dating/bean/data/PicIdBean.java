/*
 * Read-only holder for the picture id; nothing here sets it.
 */
package com.almefen.dating.bean.data;

/**
 * The id the server gives a picture added to the user's album.
 */
public class PicIdBean {
    private String picId;

    public String getPicId() {
        return picId;
    }
}
