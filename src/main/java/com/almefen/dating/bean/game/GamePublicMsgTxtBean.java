/*
 * Carries one message text in several languages, which Gson maps from the JSON keys "default",
 * "en-US" and "zh-CN". getContent picks the string to show from these fields.
 */
package com.almefen.dating.bean.game;

import com.google.gson.annotations.SerializedName;
import com.almefen.dating.base.util.NullCheckUtils;

/**
 * Function:游戏公屏消息文本bean
 */
public class GamePublicMsgTxtBean {
    /**多语言文本默认值*/
    @SerializedName("default")
    private String defaultKey;
    /**英语文本 */
    @SerializedName("en-US")
    private String enUs;
    /**中文文本*/
    @SerializedName("zh-CN")
    private String zhCn;

    /**
     * Prefers the Chinese text and falls back to defaultKey whenever
     * NullCheckUtils.isNullOrEmpty(zhCn) is true; enUs is never consulted. For example, zhCn ""
     * with defaultKey "x" returns "x", and when both are null the result is null.
     */
    public String getContent() {
        return NullCheckUtils.isNullOrEmpty(zhCn) ? defaultKey : zhCn;
    }

    public String getDefaultKey() {
        return defaultKey;
    }

    public String getEnUs() {
        return enUs;
    }

    public String getZhCn() {
        return zhCn;
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    public void setEnUs(String enUs) {
        this.enUs = enUs;
    }

    public void setZhCn(String zhCn) {
        this.zhCn = zhCn;
    }

    @Override
    public String toString() {
        return "\nGamePublicMsgTxtBean{" +
                "\ndefaultKey='" + defaultKey + '\'' +
                ", \nenUs='" + enUs + '\'' +
                ", \nzhCn='" + zhCn + '\'' +
                '}';
    }
}
