package com.almefen.dating.enumeration.room;

/**
 * KTV歌曲上传类型
 *
 */
public enum EMusicUploadCategory {
    /**
     * KTV uploads are MVs, while BGM uploads are music only.
     */
    BGM_MUSIC,          // 上传BGM音乐
    KTV_MV;             // 上传KTV MV
}
