/*
 * Holds one pinned intention plus the regular list; reading the pinned one marks it as a headline.
 */
package com.almefen.dating.bean.intention;

import java.util.List;

/**
 *
 * 描述:许愿信息列表数据
 *
 */
public class IntentionListBean {

    /**
     * 置顶的许愿信息
     */
    private IntentionBean top;

    /**
     * 许愿信息
     */
    private List<IntentionBean> intentions;

    public List<IntentionBean> getIntentions() {
        return intentions;
    }

    public IntentionBean getTop() {
        // Sets the headline flag on the stored bean on every read, so it is set only once getTop
        // has been called, not by setTop.
        if (top != null) {
            top.setHeadline(true);
        }

        return top;
    }

    public void setIntentions(List<IntentionBean> intentions) {
        this.intentions = intentions;
    }

    public void setTop(IntentionBean top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "IntentionListBean{" +
                "\ntop=" + top +
                ",\nintentions=" + intentions +
                '}';
    }
}
