/*
 * One entry in a KTV song list. It holds the song details, the id and nick of the user tied to it,
 * an audit status code and the EKtvMusicListType of the list it came from. The boolean helpers
 * derive view state from listType, status and userId, and isIOrdered also reads the current user
 * id from the UserInfoManager singleton.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EMusicAuthStatus;
import com.almefen.dating.enumeration.room.EKtvMusicListType;
import com.almefen.dating.util.gift.UserInfoManager;

public class PlayListMusicBean {
    private boolean chosen;
    private String cover;
    /**
     * May be null. The checks below call equals on the enum constant, so a null list type makes
     * them false instead of throwing.
     */
    private EKtvMusicListType listType;
    private String musicId;
    private String nick;
    private String singer;
    /**
     * Raw code that isAuthing compares against the EMusicAuthStatus PASSED code.
     */
    private int status;
    private String title;
    private String upload;
    private String userId;

    public String getCover() {
        return cover;
    }

    public EKtvMusicListType getListType() {
        return listType;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getNick() {
        return nick;
    }

    public String getSinger() {
        return singer;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpload() {
        return upload;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * True for songs in the UPLOADED_FROM_ME list whose status differs from the PASSED code, so
     * every other code counts as authing. Songs in any other list, or with no list type, always
     * give false.
     */
    public boolean isAuthing() {
        return EKtvMusicListType.UPLOADED_FROM_ME.equals(listType) && status != EMusicAuthStatus.PASSED.getStatusCode();
    }

    public boolean isChosen() {
        return chosen;
    }

    /**
     * A null or empty userId gives false without consulting UserInfoManager.
     */
    public boolean isIOrdered() {
        return !NullCheckUtils.isNullOrEmpty(userId) && userId.equals(UserInfoManager.getInstance().getUserId());
    }

    public boolean isMyUploaded() {
        return EKtvMusicListType.UPLOADED_FROM_ME.equals(listType);
    }

    public boolean isOrderedList() {
        return EKtvMusicListType.ORDERED_LIST.equals(listType);
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setListType(EKtvMusicListType listType) {
        this.listType = listType;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\nPlayListMusicBean{" +
                "\nmusicId='" + musicId + '\'' +
                ", \ntitle='" + title + '\'' +
                ", \nsinger='" + singer + '\'' +
                ", \ncover='" + cover + '\'' +
                ", \nupload='" + upload + '\'' +
                ", \nchosen=" + chosen +
                ", \nnick='" + nick + '\'' +
                ", \nuserId='" + userId + '\'' +
                ", \nstatus=" + status +
                ", \nlistType=" + listType +
                '}';
    }

}
