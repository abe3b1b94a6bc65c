/*
 * Non-refreshing list showing a user's honours as four rows of one view type: medals, rides, gifts
 * received and gifts sent, for the user id passed in the arguments. The fragment initialises
 * lazily. After the list is set up, and again on every resume, it asks UserHonorPresenter for the
 * data, and showHonor rebuilds the rows from the returned UserHonorDataBean. A click on the
 * adapter opens a gift dialog aimed at the same user.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.adapter.UserInfoAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.UserHonorBean;
import com.almefen.dating.bean.user.UserHonorDataBean;
import com.almefen.dating.contract.user.HonorPresenter;
import com.almefen.dating.contract.user.HonorView;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EUserHonorType;

import java.util.ArrayList;
import java.util.List;

public class UserHonorFragment extends BaseMvpListFragment<LinearLayoutManager, UserInfoAdapter, HonorPresenter>
        implements HonorView {
    private String userId;
    private UserHonorDataBean honorData;

    /**
     * Builds four rows in a fixed order (medal, ride, received, sent), each with a total count, an
     * item list and userId. Null data gives an empty list.
     */
    private List<MultiListItemDataWrapper> buildHonorItems(UserHonorDataBean data) {
        List<MultiListItemDataWrapper> honors = new ArrayList<>();

        if (data != null) {
            //封装勋章
            UserHonorBean medalItem =
                    new UserHonorBean<>(EUserHonorType.MEDAL, data.getMedalCount(), data.getMedals(), userId);

            honors.add(
                    new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_HONOR, medalItem)
            );

            //封装坐骑
            UserHonorBean riderItem =
                    new UserHonorBean<>(EUserHonorType.RIDE, data.getRideCount(), data.getRide().subList(0, Math.min(5, data.getRide().size())), userId);

            honors.add(
                    new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_HONOR, riderItem)
            );

            //封装获得礼物
            UserHonorBean receivedItem =
                    new UserHonorBean<>(EUserHonorType.GIFT_RECEIVED, data.getReceivedGiftCount(), data.getReceivedGifts().subList(0, Math.min(5, data.getReceivedGifts().size())), userId);
            honors.add(
                    new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_HONOR, receivedItem)
            );

            //封装已送礼物
            UserHonorBean sendItem =
                    new UserHonorBean<>(EUserHonorType.GIFT_SEND, data.getSendGiftCount(), data.getSendGifts().subList(0, Math.min(5, data.getSendGifts().size())), userId);
            honors.add(
                    new MultiListItemDataWrapper(ViewHolderDictionary.USER_INFORMATION_HONOR, sendItem)
            );
        }

        return honors;
    }

    public static UserHonorFragment newInstance(String param) {
        Bundle args = new Bundle();

        // The user id is stored under "param", the key getArgumentData reads back.
        args.putString("param", param);

        UserHonorFragment fragment = new UserHonorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserInfoAdapter requestAdapter() {
        return new UserInfoAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void doYourJobsAfterInitList() {
        turnOffScrollTip();

        // With a null or empty userId no query is sent and the list stays empty.
        if (!NullCheckUtils.isNullOrEmpty(userId)) {
            mPresenter.loadHonor(userId);
        }
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        bindPresenter(new UserHonorPresenter(this));
    }

    @Override
    protected void getArgumentData(Bundle data) {
        userId = data.getString("param");
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    public void showHonor(UserHonorDataBean data) {
        boolean needUpdateUI = honorData == null ? true : honorData.isDataChanged(data);

        // When needUpdateUI is false the adapter keeps its current rows.
        if (needUpdateUI) {
            adapter.refreshData(buildHonorItems(data));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // mPresenter stays null until doYourJobsBeforeInitList binds it, so this check lets a
        // resume before list setup skip loading.
        if (mPresenter != null && !NullCheckUtils.isNullOrEmpty(userId)) {
            mPresenter.loadHonor(userId);
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setClickListener(new View.OnClickListener() { //赠送礼物
            @Override
            public void onClick(View v) {
                // The dialog targets userId in SEND2SOMEONE_SYNC2SQUARE mode with a null third
                // argument. Showing it through the child fragment manager ties it to this
                // fragment.
                CommonGiftDialog dialog = CommonGiftDialog.newInstance(ECommonGiftType.SEND2SOMEONE_SYNC2SQUARE, userId, null);
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        });
    }
}
