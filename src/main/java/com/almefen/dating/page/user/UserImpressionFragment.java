/*
 * Shows one user's impression tags in a four-column grid that allows pull-to-refresh but not
 * load-more. The user id arrives in the arguments under "param". doYourJobsBeforeInitList binds a
 * UserImpressionPresenter only when that id is non-empty, and onDataRequest asks the presenter for
 * impressions under the same condition. The presenter answers through showImpressions, which gives
 * each tag a background and loads the tags into the list.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.UserImpressionListAdapter;
import com.almefen.dating.contract.user.ImpressionPresenter;
import com.almefen.dating.contract.user.ImpressionView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImpressionBean;
import com.almefen.dating.bean.ImpressionListBean;
import com.almefen.dating.util.helper.ImpressionColorAssigner;

import java.util.List;

public class UserImpressionFragment extends BaseMvpListFragment<GridLayoutManager, UserImpressionListAdapter, ImpressionPresenter> implements ImpressionView {

    /**
     * The caller must put the user id under the "param" key of args, because getArgumentData reads
     * it from there.
     */
    public static UserImpressionFragment newInstance(Bundle args) {
        UserImpressionFragment clientInfoFragment = new UserImpressionFragment();
        clientInfoFragment.setArguments(args);
        return clientInfoFragment;
    }

    private String userId;

    /**
     * 请求adapter对象
     *
     * @return adapter对象
     */
    @Override
    protected UserImpressionListAdapter requestAdapter() {
        return new UserImpressionListAdapter(activity, baseListRecyclerView);
    }

    /**
     * 请求layoutManager对象
     *
     * @return layoutManager对象
     */
    @Override
    protected GridLayoutManager requestLayoutManager() {
        return new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
    }

    /**
     * 设置adapter的子控件点击事件监听
     */
    @Override
    protected void setListenerOnAdapter() {

    }

    /**
     * 初始化列表前要做的工作
     */
    @Override
    protected void doYourJobsBeforeInitList() {

        showToolbar("好友印象");

        setRecyclerViewStartAndEndMargin(R.dimen.dp_11);

        // With no user id the method returns before bindPresenter, so no presenter is bound for
        // this fragment.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            Logger.wtf("UserImpressionFragment->doYourJobsBeforeInitList", "userId is invalid");
            return;
        }

        // count is an inherited field. It is set to 100 only on the path that goes on to bind the
        // presenter.
        count = 100;

        bindPresenter(new UserImpressionPresenter(this));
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

        userId = bundle.getString("param");
    }

    @Override
    protected void onDataRequest(final Callback callback) {
        super.onDataRequest(callback);

        // This check mirrors the one in doYourJobsBeforeInitList, so mPresenter is used only when
        // it was bound there.
        if (!NullCheckUtils.isNullOrEmpty(userId)) {
            mPresenter.loadImpressions(userId);
        }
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
     * 下拉刷新是否激活
     *
     * @return 是否激活
     */
    @Override
    protected boolean isRefreshEnable() {
        return true;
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

    @Override
    public void showImpressions(ImpressionListBean dataBean) {

        // When isSafeInvoke returns false, the response is dropped without touching the tags or
        // the list.
        if (!isSafeInvoke()) {

            return;
        }

        List<ImpressionBean> tags = dataBean.getTags();
        // ImpressionColorAssigner works on the list it is given, and that same list is stored back
        // on dataBean before it is wrapped as USER_IMPRESSION_LIST_ITEM rows.
        ImpressionColorAssigner.assignBgDrawables(tags);
        dataBean.setTags(tags);

        simpleLoadList(simpleProcessData(ViewHolderDictionary.USER_IMPRESSION_LIST_ITEM, dataBean.getTags()));
    }
}
