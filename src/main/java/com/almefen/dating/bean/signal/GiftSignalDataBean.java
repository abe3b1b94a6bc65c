/*
 * Payload of a gift signal: message text, image and animation strings, a link, a style and an
 * expiry, plus two int codes that are turned into EGlobalGiftMsgLayoutType and EMediaFileType by
 * ordinal. isTimeOut compares expire with ServerTimeSync's server time.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.enumeration.EGlobalGiftMsgLayoutType;
import com.almefen.dating.enumeration.EMediaFileType;
import com.almefen.dating.util.gift.ServerTimeSync;

public class GiftSignalDataBean {
    /**
     * An expire of 0 or less means no expiry, so it never times out. Otherwise server time goes
     * through integer division by 1000 before the comparison, putting expire on a scale 1000 times
     * coarser. For example, expire 100 with server time 100999 gives 100, not timed out, while
     * 101000 gives 101, timed out.
     */
    public boolean isTimeOut() {
        return expire > 0 && ServerTimeSync.getServerTime() / 1000 > expire;
    }

    private String animate;
    private String avatar;
    private String background;
    private int category;
    private long expire;
    private String link;
    private String message;
    private int style;
    private int type;

    public String getAnimate() {
        return animate;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public EGlobalGiftMsgLayoutType getCategory() {
        // Uses category directly as an ordinal with no range check, so a value below 0 or at least
        // the enum's length throws ArrayIndexOutOfBoundsException; the default 0 maps to the first
        // constant.
        return EGlobalGiftMsgLayoutType.values()[category];
    }

    public long getExpire() {
        return expire;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public int getStyle() {
        return style;
    }

    public EMediaFileType getType() {
        // Same ordinal lookup for type into EMediaFileType, with the same requirement that type be
        // a valid index.
        return EMediaFileType.values()[type];
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nGiftSignalDataBean{" + "\n" +
                "category=" + category + ", " + "\n" +
                "message='" + message + '\'' + ", " + "\n" +
                "avatar='" + avatar + '\'' + ", " + "\n" +
                "background='" + background + '\'' + ", " + "\n" +
                "animate='" + animate + '\'' + ", " + "\n" +
                "type=" + type + ", " + "\n" +
                "style=" + style + ", " + "\n" +
                "link='" + link + '\'' + ", " + "\n" +
                "expire=" + expire +
                '}';
    }
}
