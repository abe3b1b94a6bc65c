/*
 * Reads the sound and vibration notification switches as ints and exposes them as booleans.
 */
package com.almefen.dating.bean.account;

public class SettingBean {

    private final int SWITCH_ON = 1;
    private final int SWITCH_OFF = 0;

    private int soundOn;// 声音通知，1开启，0关闭
    private int shakeOn;// 振动通知，1开启，0关闭

    public boolean isShakeOn() {
        // Only the exact value 1 reads as on; 0 and every other value read as off.
        return shakeOn == SWITCH_ON;
    }

    public boolean isSoundOn() {
        return soundOn == SWITCH_ON;
    }

    @Override
    public String toString() {
        return "\nSettingBean{" +
                "\nsoundOn=" + soundOn +
                ",\n shakeOn=" + shakeOn +
                '}';
    }
}
