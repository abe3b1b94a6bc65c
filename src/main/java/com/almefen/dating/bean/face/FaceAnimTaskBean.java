/*
 * Carries one face-animation job: the target user's id, the custom face message behind it, the
 * avatar view it plays over, the room type, and a face view. Both constructors fill everything
 * except the face view, which stays null until setFaceView is called. isSelf compares the target
 * id with the logged-in user's id from UserInfoManager.
 */
package com.almefen.dating.bean.face;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.MsgCustomFaceBean;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.FaceView;

/**
 * 实现功能: 动画任务实体类
 */
public class FaceAnimTaskBean {

    private FaceView faceView; // 表情框

    private String userId; // 用户目标ID

    private MsgCustomFaceBean msgCustomFaceBean; // 动画bean

    private AvatarView avatarView; // 头像控件

    /**
     * Left null by the three-argument constructor, so a caller that needs the room type must use
     * the four-argument constructor or call setRoomType.
     */
    private ERoomType roomType; // 房间类型

    public FaceAnimTaskBean(String userId, MsgCustomFaceBean msgCustomFaceBean, ERoomType roomType, AvatarView avatarView) {
        this.userId = userId;
        this.msgCustomFaceBean = msgCustomFaceBean;
        this.roomType = roomType;
        this.avatarView = avatarView;
    }

    public FaceAnimTaskBean(String userId, MsgCustomFaceBean msgCustomFaceBean, AvatarView avatarView) {
        this.userId = userId;
        this.msgCustomFaceBean = msgCustomFaceBean;
        this.avatarView = avatarView;
    }

    public AvatarView getAvatarView() {
        return avatarView;
    }

    public MsgCustomFaceBean getCustomMessageData() {
        return msgCustomFaceBean;
    }

    public FaceView getFaceView() {
        return faceView;
    }

    public ERoomType getRoomType() {
        return roomType;
    }

    public String getUserId() {
        return userId;
    }

    /** true-该动画的接收者是自己 */
    public boolean isSelf() {
        // A null or empty target id is reported as not self, and equals is never called on a null
        // id.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return false;
        }

        // The current user's id is read from the UserInfoManager singleton on every call. For
        // example, a target id "42" with a logged-in id "42" returns true.
        return userId.equals(UserInfoManager.getInstance().getUserId());
    }

    public void setAvatarView(AvatarView avatarView) {
        this.avatarView = avatarView;
    }

    public void setCustomMessageData(MsgCustomFaceBean msgCustomFaceBean) {
        this.msgCustomFaceBean = msgCustomFaceBean;
    }

    public void setFaceView(FaceView faceView) {
        this.faceView = faceView;
    }

    public void setRoomType(ERoomType roomType) {
        this.roomType = roomType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Debug text with each field on its own line. The views are printed through their own
        // toString.
        return "\nFaceAnimTaskBean{" +
                "\nfaceView=" + faceView +
                ", \nuserId='" + userId + '\'' +
                ", \nmsgCustomFaceBean=" + msgCustomFaceBean +
                ", \navatarView=" + avatarView +
                ", \nroomType=" + roomType +
                '}';
    }
}
