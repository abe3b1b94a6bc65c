/*
 * Settlement center data, split into gold and diamond balances. Each balance is modeled by its own
 * nested class and uses LinkBtnBean for its title and url buttons. The nested classes are inner
 * rather than static, so each instance belongs to a WalletDataBean and is created with outer.new
 * GoldDataBean(). Inside this file, the name DiamondDataBean refers to the nested class, not to
 * the top-level class of the same name in this package.
 */
package com.almefen.dating.bean.financial;

import java.util.List;

/**
 * 实现功能: 结算中心
 */
public class WalletDataBean {

    /** 金币余额 */
    private GoldDataBean gold;

    /** 钻石余额 */
    private DiamondDataBean diamond;

    /**
     * Returns the nested DiamondDataBean, which has tips, helpUrl and LinkBtnBean links. Code that
     * expects the top-level class with ServerBtnBean links cannot take it.
     */
    public DiamondDataBean getDiamond() {
        return diamond;
    }

    public GoldDataBean getGold() {
        return gold;
    }

    public void setDiamond(DiamondDataBean diamond) {
        this.diamond = diamond;
    }

    public void setGold(GoldDataBean gold) {
        this.gold = gold;
    }

    @Override
    public String toString() {
        return "\nWalletDataBean{" +
                "\ngold=" + gold +
                ", \ndiamond=" + diamond +
                '}';
    }

    /**
     * The nested diamond balance: a count, tips, a help address and buttons. As an inner class, it
     * holds a reference to its enclosing WalletDataBean.
     */
    public class DiamondDataBean {

        /** 钻石总量 */
        private int count;

        /** 提示信息 */
        private String tips;

        /** 帮助地址 */
        private String helpUrl;

        /** 按钮 */
        private List<LinkBtnBean> links;

        public int getCount() {
            return count;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public List<LinkBtnBean> getLinks() {
            return links;
        }

        public String getTips() {
            return tips;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public void setLinks(List<LinkBtnBean> links) {
            this.links = links;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        @Override
        public String toString() {
            return "\nDiamondDataBean{" +
                    "\ncount=" + count +
                    ", \ntips='" + tips + '\'' +
                    ", \nhelpUrl='" + helpUrl + '\'' +
                    ", \nlinks=" + links +
                    '}';
        }
    }

    /**
     * The nested gold balance: a count, tips and buttons. Unlike the diamond balance, it has no
     * help address.
     */
    public class GoldDataBean {

        /** 金币总量 */
        private int count;

        /** 提示信息 */
        private String tips;

        /** 按钮 */
        private List<LinkBtnBean> links;

        public int getCount() {
            return count;
        }

        public List<LinkBtnBean> getLinks() {
            return links;
        }

        public String getTips() {
            return tips;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLinks(List<LinkBtnBean> links) {
            this.links = links;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        @Override
        public String toString() {
            return "\nGoldDataBean{" +
                    "\ncount=" + count +
                    ", \ntips='" + tips + '\'' +
                    ", \nlinks=" + links +
                    '}';
        }
    }

    /**
     * A button made of a title and a target url. Both nested balance classes use it.
     */
    public class LinkBtnBean {

        /** 按钮标题 */
        private String title;

        /** 跳转地址 */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Prints the title and url on separate lines for debug output.
            return "\nLinkBtnBean{" +
                    "\ntitle='" + title + '\'' +
                    ", \nurl='" + url + '\'' +
                    '}';
        }
    }
}
