/*
 * Shows the rides a user owns as a five-column grid under a count label, built on a list base
 * class that drives the toolbar, refresh and loading. The user id comes from the "userId"
 * argument. Setup binds the presenter and loads the rides, and each refresh loads the full list
 * again because load-more is off. showRides receives the presenter's result and fills both the
 * count and the list.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.UserRideListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RideListBean;
import com.almefen.dating.contract.user.RidePresenter;
import com.almefen.dating.contract.user.RideView;

/**
 * 用户座驾Fragment
 */
public class UserRideFragment extends DynamicListFragment<GridLayoutManager, UserRideListAdapter, RidePresenter> implements RideView {
    @BindView(R.id.tv_user_ride_count)
    TextView tvUserRideCount;
    private String userId;

    public static UserRideFragment newInstance(Bundle bundle) {
        UserRideFragment fragment = new UserRideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_user_ride;
    }

    @Override
    protected UserRideListAdapter requestAdapter() {
        return new UserRideListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected GridLayoutManager requestLayoutManager() {
        return new GridLayoutManager(activity, 5, OrientationHelper.VERTICAL, false);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // An empty id closes the hosting activity after a toast, so in that case no presenter is
        // bound.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            Logger.wtf("UserRideFragment->doYourJobsBeforeInitList", "userId is invalid");
            toast("数据异常");
            activity.finish();
            return;
        }
        bindPresenter(new UserRidePresenter(this));
        mPresenter.loadRides(userId);

        baseListToolbar.setTitle("座驾");
    }

    @Override
    protected void getArgumentData(Bundle arguments) {
        // Unlike the medal fragment, this fragment reads the id under the key "userId", so callers
        // must pass it under that key.
        userId = arguments.getString("userId");
    }

    @Override
    protected void setListenerOnAdapter() {
        // do nothing
    }

    @Override
    protected void doYourJobsAfterInitList() {
        // do nothing
    }

    @Override
    protected void onDataRequest(Callback mCallback) {
        super.onDataRequest(mCallback);
        // A refresh requests the whole list again; the empty-id guard avoids calling a presenter
        // that was never bound.
        if (!NullCheckUtils.isNullOrEmpty(userId)) {
            mPresenter.loadRides(userId);
        }
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // Load-more is off and loadRides takes only the user id, so there is no paging.
        return false;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    public void showRides(final RideListBean data) {
        if (!isSafeInvoke()) {
            return;
        }
        // The count label and the list are filled from the same response, and the ride items are
        // wrapped with the USER_RIDE_LIST_ITEM view type before loading.
        tvUserRideCount.setText(String.valueOf(data.getRideCount()));
        simpleLoadList(simpleProcessData(ViewHolderDictionary.USER_RIDE_LIST_ITEM, data.getRide()));
    }
}
