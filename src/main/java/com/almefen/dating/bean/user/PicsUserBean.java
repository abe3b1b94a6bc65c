/*
 * Describes one picture of a user: an id, the picture string, an integer status and a flag for
 * whether it is the avatar, all set and read through plain accessors with no checks.
 */
package com.almefen.dating.bean.user;

public class PicsUserBean {
    private String picId;
    private String pic;
    private int status;
    private boolean isAvatar;

    /**
     * The boolean field isAvatar is exposed as isAvatar() and setAvatar(boolean) rather than
     * through get/set names.
     */
    public boolean isAvatar() {
        return isAvatar;
    }

    public void setAvatar(boolean avatar) {
        isAvatar = avatar;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PicsUserBean{" +
                "picId='" + picId + '\'' +
                ", pic='" + pic + '\'' +
                ", status=" + status +
                ", isAvatar=" + isAvatar +
                '}';
    }
}
