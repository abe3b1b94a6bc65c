/*
 * Holds an appeal for a skill order: the appeal type, stored as an ESkillOrderAppealType ordinal,
 * and the order id. The constructor takes the enum, but getType and setType deal in raw ints.
 */
package com.almefen.dating.bean.medium;

import com.almefen.dating.enumeration.skill.ESkillOrderAppealType;

/**
 * function: 专属技能订单申述数据bean
 */
public class SkillOrderAppealDataBean {
  /**
   * 申述类型
   */
  private int type;
  /**
   * 订单id
   */
  private String orderId;

  /**
   * A null type throws NullPointerException from the ordinal() call.
   */
  public SkillOrderAppealDataBean(ESkillOrderAppealType type, String orderId) {

    this.type = type.ordinal();
    this.orderId = orderId;
  }

  public String getOrderId() {
    return orderId;
  }

  public int getType() {
    return type;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  /**
   * Takes a raw int with no range check, so the value may match no ESkillOrderAppealType constant.
   */
  public void setType(int type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "\nSkillOrderAppealDataBean{" +
        "\ntype=" + type +
        ", \norderId='" + orderId + '\'' +
        '}';
  }
}
