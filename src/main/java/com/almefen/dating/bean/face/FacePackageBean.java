/*
 * Holds one page of the face picker: the faces on it, the grid's row and column counts, two page
 * indexes and whether the pack is emoji. It extends BaseSelectViewHolderBean, and toString prints
 * that base's state after these fields.
 */
package com.almefen.dating.bean.face;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

import java.util.List;

/**
 * 实现功能: 一页表情的实体类
 */
public class FacePackageBean extends BaseSelectViewHolderBean {

    /**
     * The faces shown on this page. Null until setFaces is called.
     */
    private List<FaceBean> faces;

    private int rowCount; // 一页的行数

    private int columnCount; // 一页的列数

    /**
     * Has no initializer, so it starts at 0, the same value currentSelectPage sets explicitly.
     */
    private int currentPage;

    private int currentSelectPage = 0; // 当前选中页面

    private boolean isEmoji; // true-emoji表情包, false-普通表情包

    public int getColumnCount() {
        return columnCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentSelectPage() {
        return currentSelectPage;
    }

    public List<FaceBean> getFaces() {
        return faces;
    }

    public int getRowCount() {
        return rowCount;
    }

    public boolean isEmoji() {
        return isEmoji;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentSelectPage(int currentSelectPage) {
        this.currentSelectPage = currentSelectPage;
    }

    /**
     * The setter is named setEmoji while the field is isEmoji. The getter isEmoji reads the same
     * field.
     */
    public void setEmoji(boolean emoji) {
        isEmoji = emoji;
    }

    public void setFaces(List<FaceBean> faces) {
        this.faces = faces;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    @Override
    public String toString() {
        // Appends super.toString(), so the base class's fields follow these in debug output.
        return "\nFacePackageBean{" +
                "\nfaces=" + faces +
                ", \nrowCount=" + rowCount +
                ", \ncolumnCount=" + columnCount +
                ", \ncurrentPage=" + currentPage +
                ", \ncurrentSelectPage=" + currentSelectPage +
                ", \nisEmoji=" + isEmoji +
                "} \n" + super.toString();
    }
}
