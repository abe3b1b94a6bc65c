/*
 * Wraps a single offline message in a public entity field.
 */
package com.almefen.dating.bean.im;

/**
 * 描述:离线消息头实体
 *
 */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
