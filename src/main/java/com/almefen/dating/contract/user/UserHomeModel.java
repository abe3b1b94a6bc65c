package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.UserInfoBean;

import java.util.List;

/**
 * 用户主页 Model 接口
 */
public interface UserHomeModel extends BaseModelInterface {
    /** 记录访问 */
    void visitUser(String userId);

    /** 查询用户信息 */
    void queryUserInfo(String userId, BaseDataHandler<UserInfoBean, ?> handler);

    /** 查询用户技能列表 */
    void queryUserSkills(String userId, BaseDataHandler<List<UserHomeSkillBean>, ?> handler);
}
