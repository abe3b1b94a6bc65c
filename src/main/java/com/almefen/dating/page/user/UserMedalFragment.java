/*
 * Shows a user's medals: a header with avatar, nickname and medal count, and a three-column grid
 * of medals that opens a detail dialog on tap. initParams reads the user id from the "param"
 * argument, and init depends on that id being set. init then binds the presenter and asks it for
 * the user's profile and medal list. The presenter reports back through showMedalUser and
 * showMedals, which update the header and the grid. Hiding a medal in the dialog is pushed back to
 * the adapter for the tapped row.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.UserMedalListAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.MedalListBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.UserMedalBean;
import com.almefen.dating.contract.user.MedalPresenter;
import com.almefen.dating.contract.user.MedalView;
import com.almefen.dating.dialog.UserMedalDialog;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户勋章Fragment
 */
public class UserMedalFragment extends BaseFragment<MedalPresenter> implements MedalView {
    @BindView(R.id.av_user_medal)
    AvatarView avUserMedal;
    @BindView(R.id.tv_user_medal_count)
    TextView tvUserMedalCount;
    @BindView(R.id.rv_user_medal)
    RecyclerView rvUserMedal;
    @BindView(R.id.group_user_medal_empty)
    Group groupUserMedalEmpty;
    @BindView(R.id.tv_user_medal_nick)
    TextView tvUserMedalNick;
    private UserMedalListAdapter adapter;
    private String userId;
    /**
     * True only when userId is non-empty and equals the logged-in user's id, so a null or empty id
     * is treated as someone else's profile.
     */
    private boolean isCurrentUser() {
        if (!NullCheckUtils.isNullOrEmpty(userId)) {
            return userId.equals(UserInfoManager.getInstance().getUserId());
        }
        return false;
    }

    public static UserMedalFragment newInstance(Bundle bundle) {
        UserMedalFragment fragment = new UserMedalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_user_medal;
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // With no user id, nothing is loaded and neither the presenter nor the adapter is created.
        // The problem is only logged; the screen is not closed.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            Logger.wtf("UserMedalFragment->init", "userId is invalid");
            return;
        }
        bindPresenter(new UserMedalPresenter(this));
        // The two loads are independent: one feeds the header through showMedalUser, the other the
        // grid through showMedals.
        mPresenter.loadMedalUser(userId);
        mPresenter.loadMedals(userId);
        rvUserMedal.setLayoutManager(new GridLayoutManager(activity, 3, OrientationHelper.VERTICAL, false));

        adapter = new UserMedalListAdapter(activity, rvUserMedal);
        rvUserMedal.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Object bean = adapter.getDataByPos(position);
                // Rows whose data is not a UserMedalBean open no dialog.
                if (bean instanceof UserMedalBean) {
                    UserMedalDialog userMedalDialog = new UserMedalDialog(activity, ((UserMedalBean) bean), isCurrentUser());
                    userMedalDialog.setListener(new UserMedalDialog.MedalHiddenListener() {
                        // The dialog reports the new hidden state, which is written to the row at
                        // the position captured when it was tapped.
                        @Override
                        public void onHiddenChanged(boolean hidden) {
                            adapter.updateMedalHidden(position, hidden);
                        }
                    });
                    userMedalDialog.showPopupWindow();
                }
            }
        });
    }

    @Override
    protected void initParams(Bundle arguments) {
        super.initParams(arguments);
        // Missing arguments leave userId unset, so the fragment logs, shows a toast and closes the
        // hosting activity.
        if (getArguments() == null) {
            Logger.wtf("UserMedalFragment->initParams", "getArguments is null");
            toast("数据异常");
            activity.finish();
            return;
        }
        userId = getArguments().getString("param");
    }

    @Override
    public void showMedals(final MedalListBean data) {
        if (!isSafeInvoke()) {
            return;
        }
        // A null result hides the grid and shows the empty-state group, leaving the count text
        // unchanged.
        if (data == null) { // data为null时显示空背景
            rvUserMedal.setVisibility(View.GONE);
            groupUserMedalEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvUserMedalCount.setText(String.valueOf(data.getMedalCount()));
        // Each medal is wrapped with the USER_MEDAL_LIST_ITEM view type, and the adapter's data is
        // replaced by the new list; for example, three medals give three wrapped rows in one
        // refresh.
        if (!NullCheckUtils.isNullOrEmpty(data.getMedals())) {
            rvUserMedal.setVisibility(View.VISIBLE);
            groupUserMedalEmpty.setVisibility(View.GONE);
            List<MultiListItemDataWrapper> wrapperList = new ArrayList<>();
            for (UserMedalBean item : data.getMedals()) {
                wrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.USER_MEDAL_LIST_ITEM, item));
            }
            adapter.refreshData(wrapperList);
        } else {
            // An empty medal list shows the empty-state group without changing the grid's
            // visibility or the adapter's data.
            groupUserMedalEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMedalUser(BaseUserBean data) {
        if (!isSafeInvoke()) {
            return;
        }
        avUserMedal.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        tvUserMedalNick.setText(data.getNick());
        // VIP users get the VIP text color on their nickname; everyone else gets the accent color.
        tvUserMedalNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
    }
}
