/*
 * Holds one room banner and gives it value equality over its picture and link.
 */
package com.almefen.dating.bean.room;

import java.util.Objects;

/**
 * A banner of a room: its picture and the link a click opens. Equal when both are equal, so
 * RoomManager notices a changed banner list.
 */
public class RoomBannerBean {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoomBannerBean)) {
            return false;
        }
        RoomBannerBean other = (RoomBannerBean) o;
        // Objects.equals makes two null pictures or two null links count as equal.
        return Objects.equals(pic, other.pic) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps equal banners in the same hash
        // bucket.
        return Objects.hash(pic, url);
    }
}
