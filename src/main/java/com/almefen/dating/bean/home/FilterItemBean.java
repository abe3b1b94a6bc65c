/*
 * Holds one selectable filter option as a display description and a value, with equality defined
 * by those two strings.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.util.image.CompareUtils;

import java.util.Objects;

/**
 * @Describe 筛选项数据
 */
public class FilterItemBean extends BaseSelectViewHolderBean {
    private String desc;
    private String value;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FilterItemBean{" +
                "desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Only desc and value count; state inherited from BaseSelectViewHolderBean is ignored, so two
     * items that differ only there are equal. Both fields are mutable and hashed, so changing them
     * while the item sits in a hash-based collection hides it from lookups.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterItemBean)) return false;
        FilterItemBean that = (FilterItemBean) o;
        return CompareUtils.stringsEqual(this.desc, that.desc) && CompareUtils.stringsEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(desc, value);
    }
}
