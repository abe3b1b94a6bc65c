/*
 * Holds the two parts of a self-introduction, text and voice. Each part has a current value, a
 * value under audit and an int status, and both the current and the pending voice clip have their
 * own duration. No getter substitutes a default for null, and the statuses are raw ints left for
 * callers to read. Fields come in matching pairs, so changing a voice clip touches voiceIntro with
 * voiceIntroLength, or authVoiceIntro with authVoiceIntroLength.
 */
package com.almefen.dating.bean.user;

/**
 * 自我介绍
 */

public class IntroUserBean {
    //声音自我介绍
    private String voiceIntro;

    //声音自我介绍审核中
    private String authVoiceIntro;

    //声音自我介绍的状态
    private int voiceIntroStatus;

    //自我介绍
    private String intro;

    //自我介绍审核中
    private String authIntro;

    //自我介绍的状态
    private int introStatus;

    //审核中音频的长度
    private int authVoiceIntroLength;

    //音频的时长
    private int voiceIntroLength;

    public String getAuthIntro() {
        return authIntro;
    }

    public String getAuthVoiceIntro() {
        return authVoiceIntro;
    }

    /**
     * Duration of the clip under audit, kept apart from voiceIntroLength, so each clip's length is
     * set on its own.
     */
    public int getAuthVoiceIntroLength() {
        return authVoiceIntroLength;
    }

    public String getIntro() {
        return intro;
    }

    public int getIntroStatus() {
        return introStatus;
    }

    public String getVoiceIntro() {
        return voiceIntro;
    }

    public int getVoiceIntroLength() {
        return voiceIntroLength;
    }

    /**
     * Raw status code; this bean maps it to no named state.
     */
    public int getVoiceIntroStatus() {
        return voiceIntroStatus;
    }

    public void setAuthIntro(String authIntro) {
        this.authIntro = authIntro;
    }

    public void setAuthVoiceIntro(String authVoiceIntro) {
        this.authVoiceIntro = authVoiceIntro;
    }

    public void setAuthVoiceIntroLength(int authVoiceIntroLength) {
        this.authVoiceIntroLength = authVoiceIntroLength;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntroStatus(int introStatus) {
        this.introStatus = introStatus;
    }

    public void setVoiceIntro(String voiceIntro) {
        this.voiceIntro = voiceIntro;
    }

    public void setVoiceIntroLength(int voiceIntroLength) {
        this.voiceIntroLength = voiceIntroLength;
    }

    public void setVoiceIntroStatus(int voiceIntroStatus) {
        this.voiceIntroStatus = voiceIntroStatus;
    }

    @Override
    public String toString() {
        // Single-line output, which EditUserBean.toString embeds when it prints its intro field.
        return "IntroUserBean{" +
                "voiceIntro='" + voiceIntro + '\'' +
                ", authVoiceIntro='" + authVoiceIntro + '\'' +
                ", voiceIntroStatus=" + voiceIntroStatus +
                ", intro='" + intro + '\'' +
                ", authIntro='" + authIntro + '\'' +
                ", introStatus=" + introStatus +
                ", authVoiceIntroLength=" + authVoiceIntroLength +
                ", voiceIntroLength=" + voiceIntroLength +
                '}';
    }
}
