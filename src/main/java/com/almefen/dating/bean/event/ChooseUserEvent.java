/*
 * Builds a new BaseUserBean from id, avatar, nick and mobile strings, so receivers get the chosen
 * user as one object; setUser can swap it.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.bean.user.BaseUserBean;

/**
 * 更换选择的用户
 */
public class ChooseUserEvent {

    private BaseUserBean user;

    /**
     * Fields of the new BaseUserBean other than these four keep whatever defaults that class gives
     * them.
     */
    public ChooseUserEvent(String userId, String avatar, String nick, String mobile) {
        user = new BaseUserBean();
        user.setAvatar(avatar);
        user.setNick(nick);
        user.setUserId(userId);
        user.setMobile(mobile);
    }

    public BaseUserBean getUser() {
        return user;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ChooseUserEvent{" +
                "\nuser=" + user +
                '}';
    }
}
