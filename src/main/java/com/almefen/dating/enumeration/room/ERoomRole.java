/*
 * Room roles, each holding the RoomRoleBean returned by that bean's static factory, called once
 * when the enum constants are created.
 */
package com.almefen.dating.enumeration.room;

import com.almefen.dating.bean.room.RoomRoleBean;

/**
 * 房间角色类型
 */
public enum ERoomRole {
    ORDINARY(RoomRoleBean.getOrdinaryRole()),   // 普通成员 Ordinary
    MANAGER(RoomRoleBean.getManagerRole());     // 管理员 Manager

    private RoomRoleBean role;

    ERoomRole(RoomRoleBean role) {
        this.role = role;
    }

    public RoomRoleBean getRole() {
        return role;
    }
}
