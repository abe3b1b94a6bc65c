/*
 * A mutable pair of an item id and a selected flag, with a multi-line toString.
 */
package com.almefen.dating.base.base.list;

public class BaseSelectViewHolderBean {

    /**
     * itemId : 12334343
     * isSelect : true
     */

    private long itemId;
    private boolean isSelect;

    public long getItemId() {
        return itemId;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // A newline goes before the class name and each field, so every value prints on its own
        // line.
        return "\nBaseSelectViewHolderBean{" +
                "\nitemId=" + itemId +
                ", \nisSelect=" + isSelect +
                '}';
    }
}
