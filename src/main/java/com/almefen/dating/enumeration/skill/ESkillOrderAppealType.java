/*
 * Names the two outcomes an order appeal can ask for: a refund or finishing the order.
 */
package com.almefen.dating.enumeration.skill;

public enum ESkillOrderAppealType {
    REFUND,FINISH
}
