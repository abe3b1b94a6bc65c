/*
 * Extends the base user with full-profile data: current chat room, picture strings, couple and
 * guardian users, a guardian-allowed flag, skills, a comment and a user type. It is marked
 * Serializable for Java serialization, and its fields are set and read without checks. Apart from
 * toString, only getSkills() and isShowBtns() derive anything from the stored values.
 */
package com.almefen.dating.bean.user;

import com.ralnonor.base.bean.CommentStringBean;
import com.almefen.dating.bean.cp.CpUserBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.skill.SkillBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean extends BaseUserBean implements Serializable {
    private RoomInfoBean chatRoom;
    private List<String> pics;
    private CpUserBean cp;
    private boolean allowGuardian;
    private BaseUserBean guardian;
    private List<SkillBean> skills;
    private CommentStringBean comment;
    private int userType;

    public RoomInfoBean getChatRoom() {
        return chatRoom;
    }

    public CommentStringBean getComment() {
        return comment;
    }

    public CpUserBean getCp() {
        return cp;
    }

    public BaseUserBean getGuardian() {
        return guardian;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<SkillBean> getSkills() {
        // Returns a new empty list when unset; that list is not stored, so additions to it are
        // lost while the field is null.
        if (skills == null) {
            return new ArrayList<>();
        }
        return skills;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isAllowGuardian() {
        return allowGuardian;
    }

    // 用户类型为0时显示按钮
    public boolean isShowBtns() {
        // Any non-zero type, negative values included, makes this false.
        return userType == 0;
    }

    public void setAllowGuardian(boolean allowGuardian) {
        this.allowGuardian = allowGuardian;
    }

    public void setChatRoom(RoomInfoBean chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setComment(CommentStringBean comment) {
        this.comment = comment;
    }

    public void setCp(CpUserBean cp) {
        this.cp = cp;
    }

    public void setGuardian(BaseUserBean guardian) {
        this.guardian = guardian;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setSkills(List<SkillBean> skills) {
        this.skills = skills;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Appends the base class string after this class's own fields.
        return "\nUserInfoBean{" +
                "\nchatRoom=" + chatRoom +
                ", \npics=" + pics +
                ", \ncp=" + cp +
                ", \nallowGuardian=" + allowGuardian +
                ", \nguardian=" + guardian +
                ", \nskills=" + skills +
                ", \ncomment=" + comment +
                ", \nuserType=" + userType +
                "} \n" + super.toString();
    }
}
