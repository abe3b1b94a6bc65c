/*
 * Carries whether the entered captcha was correct; the flag can be changed after construction with
 * setCaptchaCorrect.
 */
package com.almefen.dating.bean.event;

public class VerifyCaptchaEvent {

    private boolean isCaptchaCorrect;

    public VerifyCaptchaEvent(boolean isCaptchaCorrect) {
        this.isCaptchaCorrect = isCaptchaCorrect;
    }

    public boolean isCaptchaCorrect() {
        return isCaptchaCorrect;
    }

    public void setCaptchaCorrect(boolean captchaCorrect) {
        isCaptchaCorrect = captchaCorrect;
    }

    @Override
    public String toString() {
        return "\nVerifyCaptchaEvent{" +
                "\nisCaptchaCorrect=" + isCaptchaCorrect +
                '}';
    }
}
