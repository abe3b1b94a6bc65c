/*
 * One report reason for a selectable list, extending BaseSelectViewHolderBean and pairing a short
 * id with a description.
 */
package com.almefen.dating.bean;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

/**
 * 类描述：举报内容Bean
 */
public class ReportTypeBean extends BaseSelectViewHolderBean {
    private short id;
    private String desc;

    public ReportTypeBean(int id, String desc) {
        // The int is narrowed to short, keeping only its low 16 bits: 5 stays 5, but 40000 becomes
        // -25536.
        this.id = (short) id;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public short getId() {
        return id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(short id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ReportTypeBean{" +
                "id=" + id +
                ", desc='" + desc + '\'' +
                '}';
    }
}
