/*
 * Carries settings-page options as two nested lists, link and links, in which each inner list is
 * one group of OptionBean, plus the tip text shown at the top.
 */
package com.almefen.dating.bean.account;

import com.almefen.dating.bean.common.OptionBean;
import com.almefen.dating.bean.common.OptionTipBean;

import java.util.List;

public class SettingLinksBean {

    /**
     * The outer list holds the groups and each inner list holds the options of one group; both
     * fields share this shape and are set independently.
     */
    private List<List<OptionBean>> link;
    private List<List<OptionBean>> links;
    private OptionTipBean tips;// 顶部说明文案

    public List<List<OptionBean>> getLink() {
        return link;
    }

    public List<List<OptionBean>> getLinks() {
        return links;
    }

    public OptionTipBean getTips() {
        return tips;
    }

    public void setLink(List<List<OptionBean>> link) {
        this.link = link;
    }

    public void setLinks(List<List<OptionBean>> links) {
        this.links = links;
    }

    public void setTips(OptionTipBean tips) {
        this.tips = tips;
    }
}
