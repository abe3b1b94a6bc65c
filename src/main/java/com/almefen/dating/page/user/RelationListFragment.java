/*
 * Paged list screen for one kind of user relation: fans, followings, blacklist, a contact chooser
 * for gifts, or an account chooser for login. The kind is chosen by an enum index passed in the
 * arguments. getArgumentData stores it in relationType, which then decides the toolbar title, the
 * query run on refresh and load-more, how each RelationUserBean becomes a row, and what a row's
 * button does. RelationPresenterImpl reports back through the RelationView callbacks here, which
 * either load the whole list or replace one row in place and show a toast.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.adapter.RelationAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.bean.user.RelationUserBean;
import com.almefen.dating.contract.user.RelationPresenter;
import com.almefen.dating.contract.user.RelationView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ERelationType;
import com.almefen.dating.page.vh.user.RelationViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RelationListFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, RelationAdapter, RelationPresenter> implements RelationView {
    /**
     * Set only in getArgumentData. Every switch below reads it, so it must be set before
     * doYourJobsBeforeInitList and the load callbacks run.
     */
    private ERelationType relationType;

    /**
     * Maps server beans to rows that all use the VH_RELATION view type. A null or empty input
     * yields an empty list, never null.
     */
    private List<MultiListItemDataWrapper> buildRelationItems(List<RelationUserBean> relationBean) {
        List<MultiListItemDataWrapper> uiBeans = new ArrayList<>();

        if (NullCheckUtils.isNullOrEmpty(relationBean)) return uiBeans;

        int vhIdx = ViewHolderDictionary.VH_RELATION.ordinal();
        for (RelationUserBean data : relationBean) {
            // The boolean after the two labels is the row's selected state. FANS takes it per user
            // from data.isFollowed(), while FOLLOW and BLACKLIST pass true, since every listed
            // user there is already followed or blocked.
            switch (relationType) {
                case FANS:
                    uiBeans.add(new MultiListItemDataWrapper(vhIdx, RelationUiBean.genRelationUiBean4Relation("关注", "已关注", data.isFollowed(), data.getAvatar(), data.getAvatarCover(), data.getNick(), data.getMotto(), data.getSex(), data.getIsVip(), data.getUserId(), data.getLevel(), data.getAge(), data.getNumber())));
                    break;
                case FOLLOW:
                    uiBeans.add(new MultiListItemDataWrapper(vhIdx, RelationUiBean.genRelationUiBean4Relation("关注", "已关注", true, data.getAvatar(), data.getAvatarCover(), data.getNick(), data.getMotto(), data.getSex(), data.getIsVip(), data.getUserId(), data.getLevel(), data.getAge(), data.getNumber())));
                    break;
                case BLACKLIST:
                    uiBeans.add(new MultiListItemDataWrapper(vhIdx, RelationUiBean.genRelationUiBean4Relation("拉黑", "已拉黑", true, data.getAvatar(), data.getAvatarCover(), data.getNick(), data.getMotto(), data.getSex(), data.getIsVip(), data.getUserId(), data.getLevel(), data.getAge(), data.getNumber())));
                    break;
                case CHOOSE4GIFT:
                    uiBeans.add(new MultiListItemDataWrapper(vhIdx, RelationUiBean.genChooseUserRelationUiBean(data.getAvatar(), data.getAvatarCover(), data.getNick(), data.getMotto(), data.getSex(), data.getIsVip(), data.getUserId(), data.getLevel(), data.getAge(), data.getNumber())));
                    break;
                // Only motto and nick are used for this type; the other profile fields are
                // ignored.
                case CHOOSE4LOGIN: //登录专用
                    uiBeans.add(new MultiListItemDataWrapper(vhIdx, RelationUiBean.genTestAccountRelationUiBean(data.getMotto(), data.getNick())));
            }
        }

        return uiBeans;
    }

    public static RelationListFragment newInstance(String param) {
        Bundle args = new Bundle();

        // Integer.valueOf throws NumberFormatException for a non-numeric param. The number must be
        // a valid ERelationType ordinal, e.g. "0" selects values()[0] in getArgumentData.
        int param1 = Integer.valueOf(param);

        args.putInt(EArgsKey.KEY_DATA.getKey(), param1);

        RelationListFragment fragment = new RelationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFollowed(int idx, RelationUiBean relation) {
        // Replaces just the row at idx with a new wrapper around the updated bean, so the other
        // rows keep their state.
        adapter.refreshPosition(idx, new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_RELATION.ordinal(), relation));
        toast("关注成功");
    }

    @Override
    public void showUnfollowed(int idx, RelationUiBean relation) {
        adapter.refreshPosition(idx, new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_RELATION.ordinal(), relation));
        toast("取关成功");
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        switch (relationType) {
            case FANS:
                showToolbar("我的粉丝");
                break;
            case FOLLOW:
                showToolbar("我的关注");
                break;
            case BLACKLIST:
                showToolbar("我的黑名单");
                break;
            case CHOOSE4GIFT:
                showToolbar("选择好友");
                break;
            case CHOOSE4LOGIN:
                showToolbar("选择账号");
                break;
        }

        // Binds the presenter that onDataRefresh and onDataLoadMore later call through mPresenter.
        bindPresenter(new RelationPresenterImpl(this));
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    public void showBlocked(int idx, RelationUiBean relation) {
        adapter.refreshPosition(idx, new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_RELATION.ordinal(), relation));
        toast("拉黑成功");
    }

    @Override
    public void showUnblocked(int idx, RelationUiBean relation) {
        adapter.refreshPosition(idx, new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_RELATION.ordinal(), relation));
        toast("取消拉黑成功");
    }

    @Override
    public void showRelations(List<RelationUserBean> data) {
        // The login chooser's query takes no page or count, so the whole list arrives at once. The
        // adapter is refreshed directly, followed by finishRefresh and the layout calls below,
        // instead of simpleLoadList, which every other type uses.
        if (relationType == ERelationType.CHOOSE4LOGIN) {
            ((RelationAdapter) adapter).refreshData(buildRelationItems(data));
            finishRefresh();
            baseListRefreshLayout.L(false);
            baseListRefreshLayout.N(false);
            baseListRefreshLayout.u();
            baseListRefreshLayout.p();
        } else {
            simpleLoadList(buildRelationItems(data));
        }
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected RelationAdapter requestAdapter() {
        return new RelationAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected void getArgumentData(Bundle data) {
        int idx = data.getInt(EArgsKey.KEY_DATA.getKey());
        // The stored int indexes ERelationType.values(). A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        relationType = ERelationType.values()[idx];
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
        // super runs first, then the query uses the count and page fields held by the base list
        // fragment. The presenter treats page == 0 as a refresh when it reports a failure.
        super.onDataLoadMore(callback);

        mPresenter.loadRelations(relationType, count, page);
    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);

        // Refresh and load-more make the identical call. Only the page value held by the base
        // class at that moment separates them.
        mPresenter.loadRelations(relationType, count, page);
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setExternalListener(new RelationViewHolder.OnBtnClickListener() {

            @Override
            public void onItemButtonClick(int idx, RelationUiBean relation) {
                // Only FANS, FOLLOW and BLACKLIST rows react to the button, so clicks in the two
                // chooser types do nothing here. The row's selected flag picks the action: a
                // selected row is already followed or blocked, so the click undoes it.
                switch (relationType) {
                    case FANS:
                    case FOLLOW:
                        if (relation.isSelected()) { //已关注
                            mPresenter.unfollowUser(idx, relation);
                        } else { //关注
                            mPresenter.followUser(idx, relation);
                        }
                        break;
                    case BLACKLIST:
                        if (relation.isSelected()) { //已拉黑
                            mPresenter.unblockUser(idx, relation);
                        } else { //拉黑
                            mPresenter.blockUser(idx, relation);
                        }
                        break;
                }
            }

            @Override
            public void onFinish() {
                activity.finish();
            }
        });
    }
}
