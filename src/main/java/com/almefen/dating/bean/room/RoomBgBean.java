/*
 * Room background choice for a selectable list, keeping its own selected field next to the select
 * flag of BaseSelectViewHolderBean. setSelected writes both, but isSelected reads only the base
 * flag. cloneSelectedValue copies the field back into the base flag, so the last value given to
 * setSelected can be restored after the base flag was changed.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

public class RoomBgBean extends BaseSelectViewHolderBean {
    private String img;
    private boolean selected;
    private boolean customize;
    //1-审核中
    private int status;

    public void cloneSelectedValue() {
        setSelect(selected);
    }

    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCustomize() {
        return customize;
    }

    public boolean isReviewing() {
        return status == 1;
    }

    public boolean isSelected() {
        return isSelect();
    }

    public void setCustomize(boolean customize) {
        this.customize = customize;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        setSelect(selected);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "\nRoomBgBean{" +
                "\nimg='" + img + '\'' +
                ", \nselected=" + selected +
                ", \ncustomize=" + customize +
                ", \nstatus=" + status +
                '}';
    }

}
