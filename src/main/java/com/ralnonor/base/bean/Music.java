/*
 * Room entity for the Music table, keyed by a non-null musicId that callers supply because it is
 * not generated. The nested DownloadUri and Uploader classes are embedded, so their fields become
 * columns of the same row. The status field is stored. progress is ignored by Room and comes back
 * as 0 on each loaded row.
 */
package com.ralnonor.base.bean;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Music")
public class Music {
    //音乐状态
    public static final int status_default = 0;
    /**
     * Values for the status field; no constant here uses 3.
     */
    public static final int downLoading = 1;
    public static final int downLoadingError = 2;
    public static final int downLoadingStop = 4;
    public static final int playing = 5;
    public static final int paly_stop = 6;

    private String category;
    @Embedded
    private DownloadUri downloadUri;
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String musicId;
    private String singer;
    private String title;
    @Embedded
    private Uploader uploader;

    /**
     * Starts empty, not null, so a row with no local file stores an empty string.
     */
    private String localUrl = "";
    /**
     * Holds one of the status constants above and starts at status_default.
     */
    public int status = 0;
    /**
     * Not stored, so after a load from the database this is 0 again.
     */
    @Ignore
    public long progress = 0;


    public String getCategory() {
        return category;
    }

    public DownloadUri getDownloadUri() {
        return downloadUri;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getSinger() {
        return singer;
    }

    public String getTitle() {
        return title;
    }

    public Uploader getUploader() {
        return uploader;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownloadUri(DownloadUri downloadUri) {
        this.downloadUri = downloadUri;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploader(Uploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Embedded, so src becomes a column of the Music row.
     */
    public static class DownloadUri {

        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * Embedded, so nick, number and userId become columns of the Music row. Room needs column
     * names to be unique, so they must not clash with Music's own fields.
     */
    public static class Uploader {

        private String nick;
        private String number;
        private String userId;

        public String getNick() {
            return nick;
        }

        public String getNumber() {
            return number;
        }

        public String getUserId() {
            return userId;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
