/*
 * Shows a paged four-column grid of gifts: those a user sent or received (looked up by userId) or
 * those a post received (looked up by tweetId). getArgumentData reads the list type and the
 * matching id from the arguments. doYourJobsBeforeInitList checks that an id exists, sets the page
 * size, binds the presenter and titles the toolbar. onDataRequest then asks the presenter for the
 * page that fits the type, and the presenter answers through showGifts, which updates the total
 * and feeds the items to the base list. Tapping a gift opens a dialog whose hide toggles are
 * written back into the adapter.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.UserGiftListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.GiftListBean;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.contract.user.GiftPresenter;
import com.almefen.dating.contract.user.GiftView;
import com.almefen.dating.dialog.UserGiftDialog;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.util.gift.UserInfoManager;

/**
 * @des 两种送礼物的界面，一种是送出的礼物，一种是纯获得的礼物
 */
public class GiftListFragment extends DynamicListFragment<GridLayoutManager, UserGiftListAdapter, GiftPresenter> implements GiftView {
    private String userId;
    private String tweetId;
    /**
     * Stays null when the argument is missing or out of range, and both later switches on it then
     * do nothing.
     */
    private EGiftListType giftListType; // 区分“送出的礼物”和“获得的礼物”这两种
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount; // 始终显示用户/动态获取到的礼物数量

    /** @des 是否为当前用户的礼物列表 */
    private boolean isCurrentUser() {
        // So a post's list, or any list opened without a userId, is never treated as the viewer's
        // own.
        if(NullCheckUtils.isNullOrEmpty(userId)) return false; // 动态的礼物列表没有userId

        return userId.equals(UserInfoManager.getInstance().getUserId());
    }

    public static GiftListFragment newInstance(Bundle bundle) {
        GiftListFragment giftListFragment = new GiftListFragment();
        giftListFragment.setArguments(bundle);
        return giftListFragment;
    }

    @Override
    public void showGifts(GiftListBean data) {
        // Drops the result when the base class's isSafeInvoke check fails, before any view is
        // touched.
        if (!isSafeInvoke()) return;

        // The label shows the count field of the reply, not the number of items loaded so far.
        tvGiftCount.setText(String.valueOf(data.getCount()));
        simpleLoadList(simpleProcessData(ViewHolderDictionary.ITEM_GIFT_LIST, data.getGifts()));
    }

    @Override
    protected UserGiftListAdapter requestAdapter() {
        return new UserGiftListAdapter(activity, baseListRecyclerView);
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
    protected GridLayoutManager requestLayoutManager() {
        // Four columns; with the page size of 28 set in doYourJobsBeforeInitList, each full page
        // adds 7 rows.
        return new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_gift_list;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // 检验传入的参数
        if (NullCheckUtils.isNullOrEmpty(userId)
                && NullCheckUtils.isNullOrEmpty(tweetId)) {
            // Returning here skips the page size, the presenter and the title; onDataRequest stops
            // on the same empty ids, so the presenter is not called.
            Logger.wtf("GiftListFragment->doYourJobsBeforeInitList", "userId和tweetId均无效");
            return;
        }
        // 每页请求28条数据
        count = 28;

        // onDataRequest calls mPresenter, so loading depends on it being bound here.
        bindPresenter(new GiftListPresenterImpl(this));

        if (null != giftListType) {
            switch (giftListType) {
                case TYPE_SEND_GIFTS:
                    baseListToolbar.setTitle("送出的礼物");
                    break;
                // A user's received list and a post's received list share one title.
                case TYPE_RECEIVED_GIFTS:
                case TYPE_TWEET_RECEIVED_GIFTS:
                    baseListToolbar.setTitle("收到的礼物");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected void getArgumentData(Bundle data) {
        // -1 is the fallback when the key is absent, so a missing type fails the range check below
        // just as an index past the last enum constant does.
        int type = data.getInt("giftListType", -1);
        if (type >= 0 && type < EGiftListType.values().length) {
            // 按列表类型读取所需的参数
            giftListType = EGiftListType.values()[type];

            switch (giftListType) {
                case TYPE_SEND_GIFTS:
                case TYPE_RECEIVED_GIFTS:
                    userId = data.getString("userId");
                    break;

                case TYPE_TWEET_RECEIVED_GIFTS:
                    tweetId = data.getString("tweetId");
                    break;

                default: break;
            }
        } else {
            // giftListType stays null here, which also keeps onDataRequest from loading anything
            // before the activity closes.
            Logger.wtf("GiftListFragment->getArgumentData", "giftListType is unexpected");
            toast("数据异常");
            activity.finish();
        }
    }

    @Override
    protected void onDataRequest(Callback callback) {
        // Base bookkeeping runs first; page and count used below are inherited fields.
        super.onDataRequest(callback);
        // 只有明确的类型才自动加载数据
        if (null != giftListType) {
            switch (giftListType) {
                case TYPE_SEND_GIFTS:
                case TYPE_RECEIVED_GIFTS:
                    if (NullCheckUtils.isNullOrEmpty(userId)) return;
                    // Sent and received lists use the same presenter call, told apart by
                    // giftListType.
                    mPresenter.loadGiftsByType(page, count, userId, giftListType);
                    break;

                case TYPE_TWEET_RECEIVED_GIFTS:
                    if (NullCheckUtils.isNullOrEmpty(tweetId)) return;
                    mPresenter.loadTweetGifts(page, count, tweetId);
                    break;

                default: break;
            }
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        // 点击礼物时弹出礼物对话框
        final UserGiftDialog.GiftHiddenListener listener = new UserGiftDialog.GiftHiddenListener() {
            @Override
            public void onHiddenChanged(int giftId, boolean isHidden) {
                adapter.setGiftHidden(giftId, isHidden);
            }
        };

        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows whose data is not a GiftItemBean are ignored.
                Object obj = adapter.getDataByPos(position);
                if (obj instanceof GiftItemBean) {
                    // The dialog gets the list type and whether this is the viewer's own list,
                    // which is false for any post's list because it has no userId.
                    UserGiftDialog dialog = new UserGiftDialog(activity, (GiftItemBean) obj, giftListType, isCurrentUser());
                    dialog.setListener(listener);
                    dialog.showPopupWindow();
                }
            }
        });
    }

}
