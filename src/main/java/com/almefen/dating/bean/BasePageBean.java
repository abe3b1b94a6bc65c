/*
 * Generic holder for one page of results: the items, a pageId and an isEnd flag. Its defaults make
 * a fresh instance read as an empty page that is not the last one.
 */
package com.almefen.dating.bean;

import java.util.ArrayList;
import java.util.List;

public class BasePageBean<T> {
    private String pageId = "";
    private boolean isEnd = false;
    /**
     * Starts as an empty ArrayList, so callers can iterate without a null check unless setList is
     * given null.
     */
    private List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }

    public String getPageId() {
        return pageId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String toString() {
        return "\nBasePageBean{" +
                "\npageId='" + pageId + '\'' +
                ", \nisEnd=" + isEnd +
                ", \nlist=" + list +
                '}';
    }
}
