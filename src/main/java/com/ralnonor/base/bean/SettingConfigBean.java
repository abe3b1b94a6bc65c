/*
 * Holds three int settings. The two voice switches get boolean views, and push is returned raw.
 */
package com.ralnonor.base.bean;

/**
 * expVoiceOn、voiceOn：0开、1关
 */
public class SettingConfigBean {
    public int expVoiceOn; //体验音开关
    public int push;        //消息推送
    public int voiceOn;     //陪聊音开关

    public int getPush() {
        return push;
    }

    /**
     * Inverted from the usual flag sense: only 0 means on, so an unset field reads as on.
     */
    public boolean isExpVoiceOn() {
        return expVoiceOn == 0;
    }

    public boolean isVOiceOn() {
        return voiceOn == 0;
    }


}
