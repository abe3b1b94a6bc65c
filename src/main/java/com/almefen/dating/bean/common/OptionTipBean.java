/*
 * Holds a tip text plus a list of OptionTipRichBean spans that mark parts of it for a colour or a
 * link. Two tips are equal when both their text and their span lists match under CompareUtils.
 */
package com.almefen.dating.bean.common;

import com.almefen.dating.util.image.CompareUtils;

import java.util.List;

public class OptionTipBean {
    private String content;
    private List<OptionTipRichBean> special;

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; any object that is not an OptionTipBean, null
        // included, is unequal.
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OptionTipBean)) {
            return false;
        }

        OptionTipBean optionTipBean = (OptionTipBean) obj;
        return CompareUtils.stringsEqual(this.content, optionTipBean.content) &&
                CompareUtils.listsEqual(this.special, optionTipBean.special);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<OptionTipRichBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<OptionTipRichBean> special) {
        this.special = special;
    }

    @Override
    public String toString() {
        return "\nOptionTipBean{" +
                "\ncontent='" + content + '\'' +
                ", \nspecial=" + special +
                '}';
    }
}
