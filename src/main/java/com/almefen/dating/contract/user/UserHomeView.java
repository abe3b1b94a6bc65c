package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.UserInfoBean;

import java.util.List;

/**
 * 用户主页 View 接口
 */
public interface UserHomeView extends BaseView<UserHomePresenter> {
    /** 取消关注成功 */
    void showUnfollowed();

    /** 解除拉黑成功 */
    void showUnblocked();

    /** 关注成功 */
    void showFollowed();

    /** 拉黑成功 */
    void showBlocked();

    /** 展示用户信息 */
    void showUserInfo(UserInfoBean userInfoBean);

    /** 展示用户技能 */
    void showUserSkills(List<UserHomeSkillBean> skills);
}
