/*
 * Builds list items for relation-style user lists on top of BaseUserBean's profile fields.
 * Creation goes only through the four static gen* factories. Each picks a private constructor and
 * then sets btnType, which tells the list how many action buttons to draw. Button texts and
 * backgrounds are filled only by the constructors that need them. Other fields keep Java defaults:
 * null text and 0 resource id.
 */
package com.almefen.dating.bean.medium;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.ERelationUiBtnType;

/**
 * function: 关系页面
 */
public class RelationUiBean extends BaseUserBean {
  /**
   * 是否是被选中状态
   */
  private boolean isSelected;
  /**
   * Drawable resource id for the positive button. It is 0 unless a one- or two-button constructor
   * or setPositiveBg sets it.
   */
  private int positiveBg;
  /**
   * Drawable resource id for the negative button. Only the two-button constructor sets it, to
   * R.mipmap.bg_btn_relation_negative; otherwise it stays 0 unless setNegativeBg is called.
   */
  private int negativeBg;
  /**
   * 是否显示年龄与性别
   */
  private boolean isShowAgeAndGender = true;
  /**
   * Set by every factory after construction: NO_BTN, SELECTABLE_1_STATUS or SELECTABLE_2_STATUS.
   * It stays null only if a constructor is used without a factory.
   */
  private ERelationUiBtnType btnType;

  /**
   * Label for the positive button; null for the NO_BTN factories.
   */
  private String positiveTxt;

  /**
   * Label for the negative button; only the two-button path sets it.
   */
  private String negativeTxt;

  /**
   * Minimal bean with only nick and motto. Every other profile field stays at its default, so list
   * code must handle null avatar, id and number.
   */
  private RelationUiBean(String motto, String nick) {

    this.setNick(nick);
    this.setMotto(motto);
  }

  /**
   * Full profile with no button data. Its argument order (avatar, avatarCover, nick, motto, sex,
   * isVip, userId, level, age, number) must match genChooseUserRelationUiBean's call.
   */
  private RelationUiBean(String avatar, String avatarCover, String nick, String motto, int sex,
                         int isVip, String userId, String level,
                         int age, String number) {

    this.setAvatar(avatar);
    this.setAvatarCover(avatarCover);
    this.setSex(sex);
    this.setNick(nick);
    this.setMotto(motto);
    this.setIsVip(isVip);
    this.setUserId(userId);
    this.setLevel(level);
    this.setAge(age);
    this.setNumber(number);
  }

  /**
   * 生成只有一个按钮的 bean
   */
  private RelationUiBean(String positiveTxt,
                         int positiveBg,
                         String userId,
                         String number,
                         String nick,
                         int isVip,
                         String motto,
                         String avatar,
                         String avatarCover,
                         int age) {

    // Single-button bean. Sex and level are never set here, so they keep BaseUserBean's defaults.
    this.positiveTxt = positiveTxt;
    this.positiveBg = positiveBg;
    this.setUserId(userId);
    this.setNumber(number);
    this.setNick(nick);
    this.setIsVip(isVip);
    this.setMotto(motto);
    this.setAvatar(avatar);
    this.setAvatarCover(avatarCover);
    this.setAge(age);
  }

  /**
   * 生成 relation的bean
   *
   * @param positiveTxt
   * @param negativeTxt
   * @param isSelected
   * @param avatar
   * @param avatarCover
   * @param nick
   * @param sex
   * @param motto
   * @param isVip
   * @param userId
   * @param level
   * @param age
   * @param number
   */
  private RelationUiBean(String positiveTxt,
                         String negativeTxt,
                         boolean isSelected,
                         String avatar,
                         String avatarCover,
                         String nick,
                         String motto,
                         int sex,
                         int isVip,
                         String userId,
                         String level,
                         int age,
                         String number) {

    // Two-button bean. Button texts and the selected state come from the caller; the profile
    // fields go through the inherited setters.
    this.positiveTxt = positiveTxt;
    this.negativeTxt = negativeTxt;
    this.isSelected = isSelected;
    this.setAvatar(avatar);
    this.setAvatarCover(avatarCover);
    this.setSex(sex);
    this.setNick(nick);
    this.setMotto(motto);
    this.setIsVip(isVip);
    this.setUserId(userId);
    this.setLevel(level);
    this.setAge(age);
    this.setNumber(number);
    // Backgrounds are fixed resources rather than parameters, so every two-button bean gets the
    // same pair; a caller wanting others must call the setters afterwards.
    positiveBg = R.mipmap.bg_btn_relation_positive;
    negativeBg = R.mipmap.bg_btn_relation_negative;
  }

  /**
   * 选择用户使用的集合
   *
   * @return
   */
  public static RelationUiBean genChooseUserRelationUiBean(String avatar,
                                                           String avatarCover,
                                                           String nick,
                                                           String motto,
                                                           int sex,
                                                           int isVip,
                                                           String userId,
                                                           String level,
                                                           int age,
                                                           String number) {
    // Used where users are chosen from a list, so NO_BTN is set and no button text or background
    // is filled.
    RelationUiBean chooseUserRelationUiBean = new RelationUiBean(avatar, avatarCover, nick, motto,
        sex, isVip, userId, level, age, number);
    chooseUserRelationUiBean.setBtnType(ERelationUiBtnType.NO_BTN);
    return chooseUserRelationUiBean;
  }

  /**
   * 关系使用的集合
   *
   * @param positiveTxt
   * @param negativeTxt
   * @param isSelected
   * @param avatar
   * @param avatarCover
   * @param nick
   * @param sex
   * @param motto
   * @param isVip
   * @param userId
   * @param level
   * @param age
   * @param number
   * @return
   */
  public static RelationUiBean genRelationUiBean4Relation(String positiveTxt, String negativeTxt,
                                                          boolean isSelected,
                                                          String avatar,
                                                          String avatarCover,
                                                          String nick,
                                                          String motto,
                                                          int sex,
                                                          int isVip,
                                                          String userId,
                                                          String level,
                                                          int age,
                                                          String number) {
    // Passes the same 13 arguments in order to the two-button constructor. Swapping positiveTxt
    // and negativeTxt would swap the labels on screen.
    RelationUiBean relationUiBean = new RelationUiBean(positiveTxt, negativeTxt,
        isSelected, avatar, avatarCover, nick, motto, sex, isVip, userId, level, age, number);
    // Marks a two-state selectable item; isSelected holds the current state.
    relationUiBean.setBtnType(ERelationUiBtnType.SELECTABLE_2_STATUS);
    return relationUiBean;
  }

  /**
   * 赠送装扮的用户列表使用的集合
   *
   * @param userId
   * @param number
   * @param nick
   * @param isVip
   * @param motto
   * @param avatar
   * @param avatarCover
   * @param age
   * @return
   */
  public static RelationUiBean genSendDressUserRelationBean(String userId,
                                                            String number,
                                                            String nick,
                                                            int isVip,
                                                            String motto,
                                                            String avatar,
                                                            String avatarCover,
                                                            int age) {
    // Label is the fixed text "赠送" with the positive background resource, so callers give only
    // user data.
    RelationUiBean sendDressUserRelationBean = new RelationUiBean("赠送",
        R.mipmap.bg_btn_relation_positive, userId,
        number,
        nick,
        isVip,
        motto,
        avatar,
        avatarCover,
        age);
    // One selectable button.
    sendDressUserRelationBean.setBtnType(ERelationUiBtnType.SELECTABLE_1_STATUS);
    // This is the only factory that turns off the age and gender display; every other path keeps
    // the default true.
    sendDressUserRelationBean.setShowAgeAndGender(false);
    return sendDressUserRelationBean;
  }

  /**
   * 测试账号使用的bean
   *
   * @param motto
   * @param nick
   * @return
   */
  public static RelationUiBean genTestAccountRelationUiBean(String motto, String nick) {
    // Only nick and motto are set, and NO_BTN means no button is drawn.
    RelationUiBean testAccountRelationUiBean = new RelationUiBean(motto, nick);
    testAccountRelationUiBean.setBtnType(ERelationUiBtnType.NO_BTN);
    return testAccountRelationUiBean;
  }

  public ERelationUiBtnType getBtnType() {
    return btnType;
  }

  public int getNegativeBg() {
    return negativeBg;
  }

  public String getNegativeTxt() {
    return negativeTxt;
  }

  public int getPositiveBg() {
    return positiveBg;
  }

  public String getPositiveTxt() {
    return positiveTxt;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isShowAgeAndGender() {
    return isShowAgeAndGender;
  }

  public void setBtnType(ERelationUiBtnType btnType) {
    this.btnType = btnType;
  }

  public void setNegativeBg(int negativeBg) {
    this.negativeBg = negativeBg;
  }

  public void setNegativeTxt(String negativeTxt) {
    this.negativeTxt = negativeTxt;
  }

  public void setPositiveBg(int positiveBg) {
    this.positiveBg = positiveBg;
  }

  public void setPositiveTxt(String positiveTxt) {
    this.positiveTxt = positiveTxt;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setShowAgeAndGender(boolean showAgeAndGender) {
    isShowAgeAndGender = showAgeAndGender;
  }

  /**
   * Prints this class's fields, then appends BaseUserBean's own toString output after a newline.
   */
  @Override
  public String toString() {
    return "\nRelationUiBean{" +
        "\npositiveTxt='" + positiveTxt + '\'' +
        ", \nnegativeTxt='" + negativeTxt + '\'' +
        ", \nisSelected=" + isSelected +
        ", \npositiveBg=" + positiveBg +
        ", \nnegativeBg=" + negativeBg +
        ", \nisShowAgeAndGender=" + isShowAgeAndGender +
        ", \nbtnType=" + btnType +
        "} \n" + super.toString();
  }
}
