/*
 * Common base of the signal beans here, holding a numeric type, a description and an expire value;
 * getSignalType turns the number into an EImSignalType.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.enumeration.im.EImSignalType;

public class ImSignalBean {
    private int        type;
    private String     desc;
    private long       expire;

    public String getDesc() {
        return desc;
    }

    public long getExpire() {
        return expire;
    }

    /**
     * Scans EImSignalType.values() in declaration order and returns the first constant whose
     * getType() equals type; if none matches, it returns NONSUPPORT instead of null.
     */
    public EImSignalType getSignalType() {
        for (EImSignalType eImSignalType : EImSignalType.values()) {
            if (type == eImSignalType.getType()) {
                return eImSignalType;
            }
        }
        return EImSignalType.NONSUPPORT;
    }

    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nImSignalBean{" + "\n" +
                "type=" + type + ", " + "\n" +
                "desc='" + desc + '\'' + ", " + "\n" +
                "expire=" + expire +
                '}';
    }
}
