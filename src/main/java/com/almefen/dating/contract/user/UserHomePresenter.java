package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

/**
 * 用户主页 Presenter 接口
 */
public interface UserHomePresenter extends BasePresenter {
    /** 取消关注 */
    void unfollowUser(String userId);

    /** 解除拉黑 */
    void unblockUser(String userId);

    /** 关注用户 */
    void followUser(String userId);

    /** 拉黑用户 */
    void blockUser(String userId);

    /** 加载用户信息 */
    void loadUserInfo(String userId);

    /** 记录访问 */
    void visitUser(String userId);

    /** 加载用户技能 */
    void loadUserSkills(String userId);
}
