/*
 * Groups filter items under a title and a key, with value-based equality so that two groups built
 * from the same data compare equal. The constructor seeds the list with one item, and setList can
 * replace it with a full list later.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.util.image.CompareUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * @Describe 筛选组数据
 */
public class FilterGroupBean {
    private String title;
    private String key;
    private List<FilterItemBean> list;

    public FilterGroupBean(String title, String key, FilterItemBean itemBean) {
        this.title = title;
        this.key = key;
        // Collections.singletonList is immutable, so adding or removing items throws
        // UnsupportedOperationException until setList replaces the list.
        setList(Collections.singletonList(itemBean));
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterItemBean> getList() {
        return list;
    }

    public void setList(List<FilterItemBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FilterGroupBean{" +
                "title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterGroupBean)) return false;
        FilterGroupBean that = (FilterGroupBean) o;
        // Compares title, key and list through CompareUtils, matching the three fields hashed
        // below. The list's hash depends on FilterItemBean.hashCode, which uses desc and value.
        return CompareUtils.stringsEqual(this.title, that.title) && CompareUtils.stringsEqual(this.key, that.key) && CompareUtils.listsEqual(this.list, that.list);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, key, list);
    }
}
