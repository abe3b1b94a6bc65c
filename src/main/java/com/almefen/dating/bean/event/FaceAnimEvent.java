/*
 * Pairs a user id with the MsgCustomFaceBean meant for that user. Both are set at construction and
 * can be replaced through setters.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.bean.im.MsgCustomFaceBean;

public class FaceAnimEvent {

    private String userId;
    private MsgCustomFaceBean customFaceBean;

    public FaceAnimEvent(String userId, MsgCustomFaceBean customFaceBean) {
        this.userId = userId;
        this.customFaceBean = customFaceBean;
    }

    public MsgCustomFaceBean getCustomFaceBean() {
        return customFaceBean;
    }

    public String getUserId() {
        return userId;
    }

    public void setCustomFaceBean(MsgCustomFaceBean customFaceBean) {
        this.customFaceBean = customFaceBean;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
