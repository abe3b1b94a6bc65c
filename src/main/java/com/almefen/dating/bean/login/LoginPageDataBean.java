/*
 * Describes a move between login pages: the page left, the page to open, and an optional phone
 * number and captcha. Both page types are stored as ELoginPageType ordinals. Setters convert enums
 * to ordinals, and getters convert them back.
 */
package com.almefen.dating.bean.login;

import com.almefen.dating.enumeration.login.ELoginPageType;

/**
 * function: 跳转到其他登录页面的数据传输类
 */
public class LoginPageDataBean {

  /**
   * 从哪个页面过来
   */
  private int lastLoginPageTypeCode = -1;
  /**
   * 跳转到哪个页面
   */
  private int loginPageTypeCode = -1;
  /**
   * 如果提供了手机号码
   */
  private String number;
  /**
   * 如果是通过验证码登录成功携带了验证码
   */
  private String captcha;

  public String getCaptcha() {
    return captcha;
  }

  /**
   * Both page codes start at -1, so until a setter runs this and getLoginPageType return null
   * rather than a constant. Any code outside 0..values().length-1 also gives null.
   */
  public ELoginPageType getLastLoginPageType() {
    if (lastLoginPageTypeCode >= 0 && lastLoginPageTypeCode < ELoginPageType.values().length) {
      return ELoginPageType.values()[lastLoginPageTypeCode];
    }
    return null;
  }

  public ELoginPageType getLoginPageType() {
    if (loginPageTypeCode >= 0 && loginPageTypeCode < ELoginPageType.values().length) {
      return ELoginPageType.values()[loginPageTypeCode];
    }
    return null;
  }

  public String getNumber() {
    return number;
  }

  public void setCaptcha(String captcha) {
    this.captcha = captcha;
  }

  /**
   * Stores the ordinal, so reordering ELoginPageType changes what a stored code means. A null
   * argument throws NullPointerException.
   */
  public void setLastLoginPageTypeCode(ELoginPageType lastLoginPageTypeCode) {
    this.lastLoginPageTypeCode = lastLoginPageTypeCode.ordinal();
  }

  public void setLoginPageTypeCode(ELoginPageType loginPageTypeCode) {
    this.loginPageTypeCode = loginPageTypeCode.ordinal();
  }

  public void setNumber(String number) {
    this.number = number;
  }

  @Override
  public String toString() {
    // Prints the raw integer codes, such as -1 for unset, not the enum names.
    return "\nLoginPageDataBean{" +
        "\nlastLoginPageTypeCode=" + lastLoginPageTypeCode +
        ", \nloginPageTypeCode=" + loginPageTypeCode +
        ", \nnumber='" + number + '\'' +
        ", \ncaptcha='" + captcha + '\'' +
        '}';
  }
}
