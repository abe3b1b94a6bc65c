/*
 * Pairs a text's content with its long id in public fields, with no behavior.
 */
package com.ralnonor.base.bean;

public class RandomAuditTextBean {

    /**
     * 内容
     */
    public String content;

    /**
     * 文案id
     */
    public long textId;
}
