/*
 * Carries the result of a reply-permission check: whether replying is allowed, a tips message, an
 * associated user, and flags for blacklist, free and service status.
 */
package com.almefen.dating.bean.im;

import androidx.annotation.NonNull;

import com.almefen.dating.bean.user.BaseUserBean;

public class ImCanReply {

    /**
     * All four booleans default to false, so an unpopulated instance reports that replying is not
     * allowed.
     */
    private boolean canReply;//是否可以进行聊天
    private String tips;
    private BaseUserBean user;
    private boolean inBlacklist;//是否被拉黑
    private boolean free;//是否为免费用户
    private boolean isService;

    public String getTips() {
        return tips;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public boolean isService() {
        return isService;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public void setService(boolean service) {
        isService = service;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    @NonNull
    @Override
    public String toString() {
        // Single-line output; the user is printed through BaseUserBean's own toString.
        return "ImCanReply{" +
                "canReply=" + canReply +
                ", tips='" + tips + '\'' +
                ", user=" + user +
                ", inBlacklist=" + inBlacklist +
                ", free=" + free +
                ", isService=" + isService +
                '}';
    }
}
