/*
 * Shows one ranking list as a paged recycler list, driven by a list base class that handles
 * refresh and load-more. newInstance stores a category, a type and a flag. The flag decides
 * whether a pinned row with the user's own rank is shown, and the category chooses the page size
 * and the value label. Refresh and load-more both call the presenter's requestRoomRank with the
 * base class's page and count. The presenter answers through showRoomRankUser or showRankDetails,
 * which turn the entries into list items: on page 0 the first three entries become one header item
 * and the rest become rows marked first, center, last or single. Loading stops at 100 entries.
 */
package com.almefen.dating.page.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.RankAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.rank.RankDetailBean;
import com.almefen.dating.bean.rank.RankUserDataBean;
import com.almefen.dating.bean.rank.RoomMyRankBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;
import com.almefen.dating.rank2.RoomRankPresenter;
import com.almefen.dating.rank2.RoomRankView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ERankCategory;
import com.almefen.dating.enumeration.ERankInRoomCategory;
import com.almefen.dating.enumeration.EViewHolderPos;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

public class RankFragment
        extends DynamicListFragment<FastScrollLinearLayoutManager, RankAdapter,
        RoomRankPresenter>
        implements RoomRankView {
    @BindView(R.id.cl_rank_others)
    ConstraintLayout clRankOthers;
    @BindView(R.id.tv_rank_number)
    TextView tvRankNumber;
    @BindView(R.id.iv_rank_avatar)
    AvatarView ivRankAvatar;
    @BindView(R.id.tv_rank_nick)
    TextView tvRankNick;
    @BindView(R.id.tv_rank_value_2)
    TextView tvRankValue2;
    @BindView(R.id.cl_rank_my)
    ConstraintLayout clRankMy;

    /**
     * Both come from the arguments. category is compared both with ERankCategory keys and with an
     * ERankInRoomCategory ordinal.
     */
    private String type;
    private int category;
    /**
     * showMyRank is true when the flag argument equals 1. useHalfPageCount is set only for the CP
     * category without an own-rank row, where count is also raised to 200.
     */
    private boolean showMyRank, useHalfPageCount = false;

    @Override
    protected RankAdapter requestAdapter() {
        // Stores the adapter in the base class's field as well as returning it, because the
        // response handlers later call adapter directly.
        return adapter = new RankAdapter(requireContext(), baseListRecyclerView);
    }

    @Override
    protected void setListenerOnAdapter() {
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return layoutManager = new FastScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL);
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isPreLoadMoreEnable() {
        return false;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void getArgumentData(Bundle args) {
        // The showMyRank branch touches bound views, so this must run after view binding.
        category = args.getInt(EArgsKey.KEY_CATEGORY.getKey());
        type = args.getString(EArgsKey.KEY_TYPE.getKey());
        showMyRank = args.getInt(EArgsKey.KEY_FLAG.getKey()) == 1;

        if (!showMyRank && category == ERankCategory.CP.getKey()) {
            // For CP lists without an own-rank row, each page asks for 200 entries. Load-more then
            // counts a page as full at 100 items (count / 2).
            count = 200;
            useHalfPageCount = true;
        } else if (showMyRank) {
            clRankMy.setVisibility(View.VISIBLE);
            // Shown as a placeholder until showRoomRankUser fills in the real rank.
            tvRankNumber.setText("-");
            tvRankValue2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
        super.onDataLoadMore(callback);
        // the ranking list is limited to 100 entries
        if (page * count <= 80) {
            mPresenter.requestRoomRank(page, count, category, type, showMyRank);
        } else if (page * count < 100) {
            mPresenter.requestRoomRank(page, (100 - count), category, type, showMyRank);
        }
    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);
        // Refresh sends the current page unchanged. The response handlers treat a page of 0 as a
        // fresh list that replaces the adapter data.
        mPresenter.requestRoomRank(page, count, category, type, showMyRank);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // Binds the presenter that the refresh and load-more handlers reach through mPresenter.
        bindPresenter(new RankListPresenter(this));
        showTransBackground();
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    @Override
    public void showRoomRankUser(RoomRankUserDataBean roomRankUserDataBean) {
        // The list rows are updated whether or not the own-rank row is shown.
        setUserRanks(roomRankUserDataBean.getRanks());
        if (showMyRank) {
            RoomMyRankBean myRankBean = roomRankUserDataBean.getSelfUser();
            // Once the views have been released, the response still updates the list above but
            // skips the own-rank row.
            if (null == tvRankNumber)
                return;

            // A rank of 0 shows a dash instead of a number.
            tvRankNumber.setText(myRankBean.getRank() == 0 ? "—"
                    : String.valueOf(myRankBean.getRank()));
            ivRankAvatar.setAvatarAndMedia(myRankBean.getUser().getAvatar(),
                    myRankBean.getUser().getAvatarCover());
            tvRankNick.setText(myRankBean.getUser().getNick());
            tvRankNick.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getDrawable(myRankBean.getUser().isFemale()
                            ? R.mipmap.gender_female : R.mipmap.gender_male), null);
            // The label is chosen by comparing category with the ordinal of POPULARITY, not with
            // an ERankCategory key.
            tvRankValue2.setText((category == ERankInRoomCategory.POPULARITY.ordinal() ?
                    "人气值 " : "豪气值 ")
                    + myRankBean.getValue());
        }
    }

    /**
     * Modifies the caller's list: on the first request it removes up to three entries from the
     * front and puts them into one header item. Its view type depends on whether the first entry
     * is single. An empty first page still returns a header item with an empty list, so the header
     * can render. Example: five entries give a header with the first three, then a row marked
     * FIRST and a row marked LAST. If only one entry remains after the header, it is marked
     * SINGLE.
     */
    private List<MultiListItemDataWrapper> buildDetailItems(List<RankDetailBean> rankDetailBeans,
                                                            boolean firstRequest) {
        List<MultiListItemDataWrapper> multiListItemDataWrappers = new ArrayList<>();
        if (firstRequest) {
            if (NullCheckUtils.isNullOrEmpty(rankDetailBeans)) {
                multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.
                        VH_CODE_RANK_HEADER.ordinal(), new ArrayList<>()));
                return multiListItemDataWrappers;
            }

            // the first three entries go into the header
            List<RankDetailBean> rankHeaderDataBeans = new ArrayList<>();
            int count = Math.min(rankDetailBeans.size(), 3);
            for (int i = 0; i < count; i++) {
                // Always reads index 0 and then removes it, so each pass takes the next entry in
                // rank order.
                rankHeaderDataBeans.add(rankDetailBeans.get(0));
                rankDetailBeans.remove(0);
            }

            int vhCode = rankHeaderDataBeans.get(0).isSingle() ?
                    ViewHolderDictionary.VH_CODE_RANK_SINGLE_HEADER.ordinal() :
                    ViewHolderDictionary.VH_CODE_RANK_HEADER.ordinal();
            multiListItemDataWrappers.add(new MultiListItemDataWrapper(vhCode, rankHeaderDataBeans));
            if (NullCheckUtils.isNullOrEmpty(rankDetailBeans))
                return multiListItemDataWrappers;
        }

        for (RankDetailBean rankDetailBean : rankDetailBeans) {
            rankDetailBean.setPos(rankDetailBeans.size() == 1 ?
                    EViewHolderPos.SINGLE : rankDetailBeans.indexOf(rankDetailBean) == 0 ?
                    EViewHolderPos.FIRST : rankDetailBeans.indexOf(rankDetailBean) ==
                    rankDetailBeans.size() - 1 ? EViewHolderPos.LAST :
                    EViewHolderPos.CENTER);
            if (rankDetailBean.isSingle()) {
                multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.
                        VH_CODE_RANK_SINGLE_ITEM.ordinal(), rankDetailBean));
            } else
                multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.
                        VH_CODE_RANK_ITEM.ordinal(), rankDetailBean));
        }
        return multiListItemDataWrappers;
    }

    /**
     * Pass a flag of 1 to show the own-rank row; any other value hides it.
     */
    public static RankFragment newInstance(int category, String type, int flag) {
        RankFragment rankFragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_TYPE.getKey(), type);
        args.putInt(EArgsKey.KEY_CATEGORY.getKey(), category);
        args.putInt(EArgsKey.KEY_FLAG.getKey(), flag);
        rankFragment.setArguments(args);
        return rankFragment;
    }

    @Override
    public void showRankDetails(List<RankDetailBean> rankDetailBeans) {
        // Page 0 replaces the list and finishes a refresh. Any other page appends and finishes a
        // load-more.
        boolean firstRequest = this.page == 0;
        List<MultiListItemDataWrapper> multiListItemDataWrappers = buildDetailItems(rankDetailBeans,
                firstRequest);

        if (firstRequest) {
            if (null == baseListRefreshLayout)
                return;

            baseListRefreshLayout.L(
                    multiListItemDataWrappers.size() >= count - 2);
            // Replaces all rows, including the header, with this response.
            adapter.refreshData(multiListItemDataWrappers);
            finishRefresh();
        } else {
            adapter.addData(multiListItemDataWrappers);
            // Load-more stays on only if this page came back full (or at least half full for CP)
            // and the next page would still start below 100. Example with count 20: a full
            // response on page 3 gives (3 + 1) * 20 = 80, which keeps it on; a full response on
            // page 4 gives 100, which turns it off.
            boolean enableLoadMore = useHalfPageCount ?
                    (multiListItemDataWrappers.size() >= count / 2) :
                    (multiListItemDataWrappers.size() >= count);
            finishLoadMore(enableLoadMore && (page + 1) * count < 100);
        }
    }

    /**
     * Chooses the value label from the category; the CHARM label also depends on showMyRank. An
     * unknown category logs a warning and keeps the empty label. Beyond that it follows the same
     * header and position rules as buildDetailItems, but converts each user entry with
     * formatRankDetailBean. Header entries get a null position and list rows get the computed one.
     * It also removes up to three entries from the caller's list on the first request.
     */
    private List<MultiListItemDataWrapper> buildUserItems(List<RankUserDataBean> rankUserDataBeans,
                                                          boolean firstRequest) {
        List<MultiListItemDataWrapper> multiListItemDataWrappers = new ArrayList<>();
        String prefix = "";
        if (category == ERankCategory.CHARM.getKey())
            prefix = showMyRank ? "人气值： " : "魅力值： ";
        else if (category == ERankCategory.HEROISM.getKey())
            prefix = "豪气值： ";
        else if (category == ERankCategory.CP.getKey())
            prefix = "亲密值： ";
        else
            Logger.attention("RankFragment", "category is illegal");

        if (firstRequest) {
            if (NullCheckUtils.isNullOrEmpty(rankUserDataBeans)) {
                multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.
                        VH_CODE_RANK_HEADER.ordinal(), new ArrayList<>()));
                return multiListItemDataWrappers;
            }

            // the first three entries go into the header
            List<RankDetailBean> rankHeaderDataBeans = new ArrayList<>();
            int count = Math.min(rankUserDataBeans.size(), 3);
            for (int i = 0; i < count; i++) {
                rankHeaderDataBeans.add(rankUserDataBeans.get(0)
                        .formatRankDetailBean(prefix, null));
                rankUserDataBeans.remove(0);
            }

            int vhCode = rankHeaderDataBeans.get(0).isSingle() ?
                    ViewHolderDictionary.VH_CODE_RANK_SINGLE_HEADER.ordinal() :
                    ViewHolderDictionary.VH_CODE_RANK_HEADER.ordinal();
            multiListItemDataWrappers.add(new MultiListItemDataWrapper(vhCode,
                    rankHeaderDataBeans));
            if (NullCheckUtils.isNullOrEmpty(rankUserDataBeans))
                return multiListItemDataWrappers;
        }

        for (RankUserDataBean rankUserDataBean : rankUserDataBeans) {
            EViewHolderPos pos = rankUserDataBeans.size() == 1 ?
                    EViewHolderPos.SINGLE : rankUserDataBeans.indexOf(rankUserDataBean) == 0 ?
                    EViewHolderPos.FIRST : rankUserDataBeans.indexOf(rankUserDataBean) ==
                    rankUserDataBeans.size() - 1 ? EViewHolderPos.LAST :
                    EViewHolderPos.CENTER;
            if (rankUserDataBean.isSingle()) {
                multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.
                        VH_CODE_RANK_SINGLE_ITEM.ordinal(), rankUserDataBean.
                        formatRankDetailBean(prefix, pos)));
            } else {
                multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.
                        VH_CODE_RANK_ITEM.ordinal(), rankUserDataBean.
                        formatRankDetailBean(prefix, pos)));
            }
        }
        return multiListItemDataWrappers;
    }

    /**
     * The user-data counterpart of showRankDetails: page 0 replaces the list and later pages
     * append, with the same 100-entry limit on load-more.
     */
    public void setUserRanks(List<RankUserDataBean> rankUserDataBeans) {
        boolean firstRequest = this.page == 0;
        List<MultiListItemDataWrapper> multiListItemDataWrappers = buildUserItems(rankUserDataBeans,
                firstRequest);

        if (firstRequest) {
            if (null == baseListRefreshLayout)
                return;

            baseListRefreshLayout.L(
                    multiListItemDataWrappers.size() >= count - 2);
            adapter.refreshData(multiListItemDataWrappers);
            finishRefresh();
        } else {
            adapter.addData(multiListItemDataWrappers);
            boolean enableLoadMore = useHalfPageCount ?
                    (multiListItemDataWrappers.size() >= count / 2) :
                    (multiListItemDataWrappers.size() >= count);
            finishLoadMore(enableLoadMore && (page + 1) * count < 100);
        }
    }

    @Override
    public void onDestroy() {
        // The avatar view may already have been released by unbind, so its SVGA animation is
        // stopped only if the field is still set.
        super.onDestroy();
        if (null != ivRankAvatar)
            ivRankAvatar.stopSvga();
    }
}
