/*
 * Bundles one page of discover data: a list of tweets, a list of category tags and an optional top
 * intention. Reading top through getTop also marks it as a headline.
 */
package com.almefen.dating.bean.tweet;

import com.almefen.dating.bean.intention.IntentionBean;

import java.util.List;

public class DiscoverListBean {

    private List<TweetBean> list;
    private List<DiscoverCategoryBean> tags;
    private IntentionBean top;

    public List<TweetBean> getList() {
        return list;
    }

    public List<DiscoverCategoryBean> getTags() {
        return tags;
    }

    public IntentionBean getTop() {
        // Each call sets headline to true on the stored IntentionBean itself, so the getter
        // changes state, and the flag stays set on that object afterwards.
        if (top != null) {
            top.setHeadline(true);
        }
        // This returns null when no top item was set, so callers must check for null.
        return top;
    }

    public void setList(List<TweetBean> list) {
        this.list = list;
    }

    public void setTags(List<DiscoverCategoryBean> tags) {
        this.tags = tags;
    }

    public void setTop(IntentionBean top) {
        this.top = top;
    }

    @Override
    public String toString() {
        // It reads top directly, so printing the bean does not set the headline flag.
        return "\nDiscoverListBean{"
                + "\ntags=" + tags
                + ", \ntop=" + top
                + ", \nlist=" + list
                + '}';
    }
    
}
