/*
 * Shows one user's profile as a vertical list of rows: CP/guardian, photos, motto and impressions.
 * Each row appears only when its data exists, except the motto row, which is always added. The
 * user arrives as JSON under "data", is parsed in getArgumentData, turned into rows by
 * buildInfoItems in doYourJobsBeforeInitList, and handed to the adapter in
 * doYourJobsAfterInitList. updateUserInfo later rebuilds the rows for a new user and either
 * replaces the whole list or redraws only the rows whose data changed. The adapter's click
 * listener opens a gift dialog aimed at this user.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quararen.json.Json;
import com.almefen.dating.adapter.UserInfoAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.CompareUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInformationFragment extends BaseMvpListFragment<LinearLayoutManager, UserInfoAdapter, BasePresenter> {

    /**
     * A null userInfoBean leaves the bundle empty, so getArgumentData returns early, userInfo
     * stays null and buildInfoItems yields an empty list.
     */
    public static UserInformationFragment newInstance(UserInfoBean userInfoBean) {

        Bundle bundle = new Bundle();
        if (userInfoBean != null) {
            String data = Json.toJson(userInfoBean);
            bundle.putString("data", data);
        }
        UserInformationFragment clientInfoFragment = new UserInformationFragment();
        clientInfoFragment.setArguments(bundle);
        return clientInfoFragment;
    }

    // 数据
    private UserInfoBean userInfo;
    /**
     * The rows the adapter currently shows, kept so updateUserInfo can compare them with newly
     * built rows.
     */
    private List<MultiListItemDataWrapper> infoWrappers;

    public void updateUserInfo(UserInfoBean userInfo) {

        // Before the adapter exists the update is logged and dropped, and userInfo and
        // infoWrappers keep their old values.
        if (adapter == null) {
            Logger.wtf("UserInformationFragment->loadData", "adapter is null");
            return;
        }

        List<MultiListItemDataWrapper> newWrappers = buildInfoItems(userInfo);
        // When rows are added or removed, the whole list is handed to the adapter.
        if (!hasSameRows(infoWrappers, newWrappers)) {
            adapter.refreshData(newWrappers);
            this.userInfo = userInfo;
            this.infoWrappers = newWrappers;
            return;
        }
        // Example: old and new rows are PHOTOS, MOTTO, and only the motto string differs. If
        // objectsEqual treats the two pics lists as equal, only the MOTTO row at index 1 is
        // refreshed.
        for (MultiListItemDataWrapper newWrapper : newWrappers) {

            for (MultiListItemDataWrapper oldWrapper : infoWrappers) {

                // buildInfoItems adds each row type at most once, so the first matching
                // view-holder code is the only match.
                if (newWrapper.getVhCode() == oldWrapper.getVhCode()) {

                    // Only rows whose data changed are redrawn. Both lists hold the same rows in the
                    // same order here.
                    if (!CompareUtils.objectsEqual(oldWrapper.getData(), newWrapper.getData())) {

                        adapter.refreshPosition(infoWrappers.indexOf(oldWrapper), newWrapper);
                    }

                    break;
                }
            }
        }

        this.userInfo = userInfo;
        this.infoWrappers = newWrappers;
    }

    private boolean hasSameRows(List<MultiListItemDataWrapper> oldWrappers, List<MultiListItemDataWrapper> newWrappers) {

        // Rows match only when both lists have the same length and the same view-holder code at
        // each index. For example, CP, MOTTO against MOTTO fails on length, and CP, MOTTO against
        // PHOTOS, MOTTO fails at index 0.
        if (oldWrappers.size() != newWrappers.size()) {
            return false;
        }
        for (int i = 0; i < oldWrappers.size(); i++) {
            if (oldWrappers.get(i).getVhCode() != newWrappers.get(i).getVhCode()) {
                return false;
            }
        }
        return true;
    }

    private List<MultiListItemDataWrapper> buildInfoItems(UserInfoBean userInfo) {

        List<MultiListItemDataWrapper> wrappers = new ArrayList<>();

        if (userInfo == null) {

            return wrappers;
        }

        boolean isSelf = !NullCheckUtils.isNullOrEmpty(userInfo.getUserId()) && userInfo.getUserId().equals(UserInfoManager.getInstance().getUserId());

        // The CP/guardian row appears when the user has a CP or allows a guardian, and it carries
        // the whole UserInfoBean as its data.
        if (userInfo.getCp() != null || userInfo.isAllowGuardian()) {

            MultiListItemDataWrapper wrapper = new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_CP, userInfo);
            wrappers.add(wrapper);
        }

        if (!NullCheckUtils.isNullOrEmpty(userInfo.getPics())) {

            MultiListItemDataWrapper wrapper = new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_PHOTOS, userInfo.getPics());
            wrappers.add(wrapper);
        }

        // The motto row is added even when getMotto() is null or empty, so a non-null user always
        // yields at least one row.
        MultiListItemDataWrapper wrapper = new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_MOTTO, userInfo.getMotto());
        wrappers.add(wrapper);

        // The impressions row needs a comment with a non-empty tag list. Like the CP row, its data
        // is the whole UserInfoBean.
        if (userInfo.getComment() != null
                && !NullCheckUtils.isNullOrEmpty(userInfo.getComment().getTags())) {

            MultiListItemDataWrapper wrapper2 = new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_IMPRESSION, userInfo);
            wrappers.add(wrapper2);
        }

        return wrappers;
    }

    /**
     * 请求adapter对象
     *
     * @return adapter对象
     */
    @Override
    protected UserInfoAdapter requestAdapter() {
        return new UserInfoAdapter(activity, baseListRecyclerView);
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
     * 初始化列表后要做的工作
     */
    @Override
    protected void doYourJobsAfterInitList() {

        adapter.refreshData(infoWrappers);

        turnOffScrollTip();
    }

    /**
     * 初始化列表前要做的工作
     */
    @Override
    protected void doYourJobsBeforeInitList() {

        infoWrappers = buildInfoItems(userInfo);
    }

    /**
     * 获取Bundle中的数据
     *
     * @param bundle bundle对象
     */
    @Override
    protected void getArgumentData(Bundle bundle) {

        if (bundle == null) {
            return;
        }

        String dataString = bundle.getString("data");
        if (NullCheckUtils.isNullOrEmpty(dataString)) {
            return;
        }

        // The parsed user is the source for buildInfoItems and for the gift dialog's target user
        // id.
        userInfo = Json.fromJson(dataString, UserInfoBean.class);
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
     * 设置adapter的子控件点击事件监听
     */
    @Override
    protected void setListenerOnAdapter() {

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // userInfo is replaced by updateUserInfo, so the dialog targets the latest user
                // passed in.
                CommonGiftDialog dialog = CommonGiftDialog.newInstance(ECommonGiftType.SEND2SOMEONE_SYNC2SQUARE,
                        userInfo.getUserId(), null);
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        });
    }
}
