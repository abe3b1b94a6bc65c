/*
 * Names one ranking tab by an int key and a title, both read-only once filled.
 */
package com.almefen.dating.bean.rank;

/**
 * 榜单分类: the key matches ERankCategory's key, the title names the tab.
 */
public class RankCategoryBean {
    private int key;
    private String title;

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
