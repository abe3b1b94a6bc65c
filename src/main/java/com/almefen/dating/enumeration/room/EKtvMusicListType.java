/*
 * KTV song list kinds: hot searches, the user's own orders and uploads, the room's ordered queue,
 * and search results.
 */
package com.almefen.dating.enumeration.room;

/**
 * KTV歌曲列表的类型
 */
public enum EKtvMusicListType {
    HOT,                            // 热搜列表
    ORDERED_FROM_ME,                // 自己点歌列表
    UPLOADED_FROM_ME,               // 自己上传列表
    ORDERED_LIST,                   // 已点列表（房间内所有点歌列表）
    SEARCH_LIST;                    // 索引列表
}
