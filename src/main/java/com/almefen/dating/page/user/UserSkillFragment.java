/*
 * Shows a user's skills as a vertical list with no refresh or load-more, filled from outside
 * through loadSkills rather than from arguments or a presenter. loadSkills stores the user and
 * hides the order button on every skill when that user is the one UserInfoManager holds. It then
 * loads the skills as USER_INFORMATION_SKILL rows. The adapter listener opens either the new-order
 * screen, using the stored user's nick and avatar, or the skill detail screen.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almefen.dating.adapter.UserSkillListAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.page.vh.user.UserSkillListViewHolder;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

public class UserSkillFragment extends BaseMvpListFragment<LinearLayoutManager, UserSkillListAdapter, BasePresenterImpl> {

    /**
     * Stays null until loadSkills runs, which is why onOrderClick checks it.
     */
    private UserInfoBean userInfo;

    public void loadSkills(UserInfoBean userInfo, List<UserHomeSkillBean> skills) {

        this.userInfo = userInfo;

        // userInfo and its user id must be non-null here, because equals is called on getUserId()
        // directly.
        boolean isSelf = userInfo.getUserId().equals(UserInfoManager.getInstance().getUserId());

        for (UserHomeSkillBean skillBean : skills) {
            // The order button is hidden on every skill when the user id equals UserInfoManager's
            // getUserId().
            skillBean.setShowOrderBtn(!isSelf);
        }

        // The same skill objects, now carrying their order-button flag, are wrapped with the
        // USER_INFORMATION_SKILL ordinal as view-holder code and then loaded.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.USER_INFORMATION_SKILL.ordinal(), skills));
    }

    /**
     * 请求adapter对象
     *
     * @return adapter对象
     */
    @Override
    protected UserSkillListAdapter requestAdapter() {
        return new UserSkillListAdapter(activity, baseListRecyclerView);
    }

    /**
     * 请求layoutManager对象
     *
     * @return layoutManager对象
     */
    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 初始化列表前要做的工作
     */
    @Override
    protected void doYourJobsBeforeInitList() {

        showTransBackground();
    }

    /**
     * 初始化列表后要做的工作
     */
    @Override
    protected void doYourJobsAfterInitList() {

    }

    /**
     * 获取Bundle中的数据
     *
     * @param bundle bundle对象
     */
    @Override
    protected void getArgumentData(Bundle bundle) {

    }

    /**
     * 下拉刷新是否激活
     *
     * @return 是否激活
     */
    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    /**
     * 刷新是否仅限1次
     *
     * @return true - 仅1次，false - 可多次
     */
    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    /**
     * 上拉加载更多是否激活
     *
     * @return 是否激活
     */
    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    /**
     * Only defers to the base refresh. With isRefreshEnable returning false, the fragment adds no
     * refresh work of its own.
     */
    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);

    }

    /**
     * 设置adapter的子控件点击事件监听
     */
    @Override
    protected void setListenerOnAdapter() {

        adapter.setUserSkillListener(new UserSkillListViewHolder.UserSkillClickListener() {

            @Override
            public void onOrderClick(UserHomeSkillBean skill) {

                // The new-order screen needs the skill's id, price, sku and name plus the stored
                // user's nick and avatar. Without a stored user the click is logged and ignored.
                if (userInfo == null) {
                    Logger.wtf("UserSkillFragment->onPlaceOrderClick", "baseUserBean is null");
                    return;
                }
                Jumper.openNewOrderActivity(activity, skill.getSkillId(), userInfo.getNick(),
                        userInfo.getAvatar(), skill.getPrice(), skill.getSku(), skill.getName());
            }

            @Override
            public void onDetailClick(UserHomeSkillBean skill) {

                // Uses only the skill's id and certify id, so it does not depend on userInfo.
                Jumper.openSkillDetailActivity(activity, skill.getSkillId(), skill.getCertifyId());
            }
        });
    }
}
