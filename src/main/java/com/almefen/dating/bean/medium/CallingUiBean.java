/*
 * Holds the data for a calling screen built from pushed call messages: a background, a user id, a
 * free flag, a channel id and a join position. The constructor sets every field. Each field also
 * has a plain getter and setter.
 */
package com.almefen.dating.bean.medium;

/**
 * function: 呼叫数据 bean 接收一对一 与 一对多端的推送消息
 */
public class CallingUiBean {
  /**
   * 背景
   */
  private String background;
  /**
   * Id of the user tied to the call; passed through the constructor unchanged.
   */
  private String userId;
  /**
   * 是否是免费
   */
  private boolean isFree;
  /**
   * 加入频道
   */
  private String channelId;
  /**
   * 如果是一对多需要存储加入的位置
   */
  private float joinPosition;

  /**
   * bean的构造方法
   *
   * @param background  背景
   * @param userId      用户id
   * @param channelId   房间号
   * @param joinPosition 加入的位置
   */
  public CallingUiBean(String background,
                       String userId,
                       boolean isFree,
                       String channelId,
                       float joinPosition) {
    // Every field is assigned as given, with no null or range checks, so callers must supply valid
    // values.
    this.background = background;
    this.userId = userId;
    this.isFree = isFree;
    this.channelId = channelId;
    this.joinPosition = joinPosition;
  }

  public String getBackground() {
    return background;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  /**
   * The accessor names drop the "is" prefix: isFree() and setFree() read and write the isFree
   * field.
   */
  public boolean isFree() {
    return isFree;
  }

  public void setFree(boolean free) {
    isFree = free;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getChannelId() {
    return channelId;
  }

  public float getJoinPosition() {
    return joinPosition;
  }

  public void setJoinPosition(float joinPosition) {
    this.joinPosition = joinPosition;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    // Output begins with a newline and puts each field on its own line, for readable logs.
    return "\nCallingUiBean{" +
        "\nbackground='" + background + '\'' +
        ", \nuserId='" + userId + '\'' +
        ", \nisFree=" + isFree +
        ", \nchannelId='" + channelId + '\'' +
        ", \njoinPosition=" + joinPosition +
        '}';
  }
}
