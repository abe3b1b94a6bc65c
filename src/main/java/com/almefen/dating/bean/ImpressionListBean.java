/*
 * Wraps a list of ImpressionBean tags; the list is null until setTags is called, so readers of
 * getTags must allow for null.
 */
package com.almefen.dating.bean;

import java.util.List;

/**
 * 类描述：印象列表
 */
public class ImpressionListBean {
    private List<ImpressionBean> tags;

    public List<ImpressionBean> getTags() {
        return tags;
    }

    public void setTags(List<ImpressionBean> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "\nImpressionListBean{" +
                "\ntags=" + tags +
                '}';
    }
}
