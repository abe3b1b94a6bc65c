/*
 * Carries what a captcha page needs on opening: a page type and a number string. The type is
 * stored as the int ordinal of ECaptchaPageType; the setter converts the enum to that ordinal and
 * the getter maps it back.
 */
package com.almefen.dating.bean.login;

import com.almefen.dating.enumeration.login.ECaptchaPageType;

/**
 * function: 跳转到验证码页面的数据传输类
 */
public class CaptchaPageDataBean {

  /**
   * 验证码页面的类型
   */
  private int captchaPageType;

  private String number;

  /**
   * Maps the stored ordinal back to its constant and returns null when it falls outside the enum's
   * range. An unset field is 0, so it yields the first constant.
   */
  public ECaptchaPageType getCaptchaPageType() {
    if (captchaPageType >= 0 && captchaPageType < ECaptchaPageType.values().length) {
      return ECaptchaPageType.values()[captchaPageType];
    }
    return null;
  }

  public String getNumber() {
    return number;
  }

  /**
   * Passing null throws NullPointerException from the ordinal() call.
   */
  public void setCaptchaPageType(ECaptchaPageType captchaPageType) {
    this.captchaPageType = captchaPageType.ordinal();
  }

  public void setNumber(String number) {
    this.number = number;
  }

  @Override
  public String toString() {
    return "\nCaptchaPageDataBean{" +
        "\ncaptchaPageType=" + captchaPageType +
        ", \nnumber='" + number + '\'' +
        '}';
  }
}
