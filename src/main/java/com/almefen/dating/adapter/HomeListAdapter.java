/*
 * Builds the home feed from five row kinds and forwards user and recommendation-notice clicks to
 * listeners set by the caller. The inner listeners are handed to holders at creation and read the
 * outer listeners at click time, so a null outer listener silently drops the click.
 * removeRecommendNotice deletes the notice row by its view code. refreshTips and clearTipsAndData
 * walk the RecyclerView's attached children to release tips holders.
 */
package com.almefen.dating.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.HomeUserInfoBean;
import com.almefen.dating.page.vh.home.HomeCardViewHolder;
import com.almefen.dating.page.vh.home.HomeRecommendNoticeViewHolder;
import com.almefen.dating.page.vh.home.HomeSkillViewHolder;
import com.almefen.dating.page.vh.home.HomeTipsViewHolder;
import com.almefen.dating.page.vh.home.HomeUserViewHolder;

public class HomeListAdapter extends BaseMultiListAdapter {

    private HomeUserViewHolder.UserClickListener homeUserListener;

    private HomeRecommendNoticeViewHolder.OnNoticeActionListener recommendNoticeListener;

    /**
     * Shared by all user rows; forwards to homeUserListener when one is set.
     */
    private final HomeUserViewHolder.UserClickListener innerHomeUserListener = new HomeUserViewHolder.UserClickListener() {
        @Override
        public void onUserClick(HomeUserInfoBean user) {
            if (homeUserListener != null) {
                homeUserListener.onUserClick(user);
            }
        }
    };

    /**
     * Shared by all notice rows; both buttons are forwarded unchanged.
     */
    private HomeRecommendNoticeViewHolder.OnNoticeActionListener innerRecommendNoticeListener = new HomeRecommendNoticeViewHolder.OnNoticeActionListener() {
        @Override
        public void onNegativeClick() {
            if (recommendNoticeListener != null) {
                recommendNoticeListener.onNegativeClick();
            }
        }

        @Override
        public void onPositiveClick() {
            if (recommendNoticeListener != null) {
                recommendNoticeListener.onPositiveClick();
            }
        }
    };

    public HomeListAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes values() directly, so it must be a valid ordinal of
        // ViewHolderDictionary. Codes not listed fall through to the base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case HOME_PAGE_SKILL:
                return new HomeSkillViewHolder(parent);
            case HOME_PAGE_USERS:
                return new HomeUserViewHolder(parent, innerHomeUserListener);
            case HOME_PAGE_USER_CARD:
                return new HomeCardViewHolder(parent);
            case HOME_PAGE_TIPS:
                return new HomeTipsViewHolder(parent);
            case HOME_PAGE_RECOMMEND_NOTICE:
                return new HomeRecommendNoticeViewHolder(parent, innerRecommendNoticeListener);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Calls release() on each attached tips holder. The list data itself is not
     * changed.
     */
    public void refreshTips() {
        // getChildCount counts only the views currently attached, so tips rows scrolled off screen
        // are not released.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof HomeTipsViewHolder) {
                HomeTipsViewHolder tipsViewHolder = (HomeTipsViewHolder) holder;
                tipsViewHolder.release();
            }
        }
    }

    public void removeRecommendNotice() {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        // The first wrapper whose view code is the notice ordinal is removed and the loop stops,
        // so at most one notice row goes per call.
        for (MultiListItemDataWrapper dataWrapper : dataWrapperList) {
            if (dataWrapper.getVhCode() == ViewHolderDictionary.HOME_PAGE_RECOMMEND_NOTICE.ordinal()) {
                removeData(dataWrapperList.indexOf(dataWrapper));
                break;
            }
        }

    }


    public void clearTipsAndData() {
        // childCount is read once before the loop. With 4 children attached, removeData(0) runs 4
        // times and removes the first 4 list items, whatever rows they are.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof HomeTipsViewHolder) {
                HomeTipsViewHolder tipsViewHolder = (HomeTipsViewHolder) holder;
                tipsViewHolder.release();
            }
            removeData(0);
        }

    }

    public void setHomeUserListener(HomeUserViewHolder.UserClickListener listener) {
        homeUserListener = listener;
    }

    public void setRecommendNoticeListener(HomeRecommendNoticeViewHolder.OnNoticeActionListener listener) {
        recommendNoticeListener = listener;
    }
}
