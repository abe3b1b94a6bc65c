/*
 * Groups personal-center link entries under an integer type code. getType turns that code into an
 * EPersonalCenterOptionType by matching enum ordinals, and getList never returns null.
 */
package com.almefen.dating.bean.account;

import com.almefen.dating.enumeration.EPersonalCenterOptionType;
import com.almefen.dating.util.image.CompareUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 功能列表
 */
public class PersonalCenterLinkListBean {
    private int type;
    private List<PersonalCenterLinkBean> list;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonalCenterLinkListBean)) {
            return false;
        }
        PersonalCenterLinkListBean that = (PersonalCenterLinkListBean) o;
        return type == that.type &&
                CompareUtils.listsEqual(list, that.list);
    }

    public List<PersonalCenterLinkBean> getList() {
        if (null == list) {
            // Returns a fresh empty list without storing it, so items added to it never reach this
            // bean; setList is the way to attach entries.
            return new ArrayList<>();
        }
        return list;
    }

    public EPersonalCenterOptionType getType() {
        // Scans the constants in order, so type 2 maps to the third declared constant. A code with
        // no matching ordinal, such as a negative one, yields UNKNOWN. Reordering the enum changes
        // this mapping.
        for (EPersonalCenterOptionType optionType : EPersonalCenterOptionType.values()) {
            if (optionType.ordinal() == type) {
                return optionType;
            }
        }
        return EPersonalCenterOptionType.UNKNOWN;

    }

    @Override
    public int hashCode() {
        return Objects.hash(type, list);
    }

    public void setList(List<PersonalCenterLinkBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "\nPersonalCenterLinkListBean{" +
                "\ntype=" + type +
                ", \nlist=" + list +
                '}';
    }
}
