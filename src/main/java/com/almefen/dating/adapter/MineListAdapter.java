/*
 * Adapter for a profile-page list that builds user, icon-group, two-picture and banner rows, and
 * carries a new-visitor count to the single user row. The count can arrive before or after that
 * row exists. setPendingCount either forwards it at once or stores it, and onCreateViewHolder
 * delivers the stored value when the user row is made.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.home.MineBannerViewHolder;
import com.almefen.dating.page.vh.home.MineFourIconViewHolder;
import com.almefen.dating.page.vh.home.MineIconGroupViewHolder;
import com.almefen.dating.page.vh.home.MineTwoPicViewHolder;
import com.almefen.dating.page.vh.home.MineUserViewHolder;

public class MineListAdapter extends BaseMultiListAdapter {
    /**
     * Created once and handed back for every MINE_USER_DATA request, so every later count reaches
     * this same instance.
     */
    private MineUserViewHolder userViewHolder;
    // Count kept until the user view holder exists; -1 means none pending
    private int pendingCount = -1;

    public MineListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Counts of zero or less are ignored, so they never overwrite a stored count or clear a shown
     * one. For example, a count of 3 before the user row exists is stored, then shown when the row
     * is built.
     */
    public void setPendingCount(int count){
        if (count <=0 ) {
            return;
        }
        if (null == userViewHolder) {
            pendingCount = count;
        } else {
            userViewHolder.showNewVisitorCount(count);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (ViewHolderDictionary.values()[viewType]) {
            case MINE_USER_DATA:
                if (userViewHolder == null) {
                    userViewHolder = new MineUserViewHolder(parent);
                }
                // The stored count is applied once and reset to -1, so a later create of the same
                // row does not show it again.
                if (pendingCount != -1) {
                    userViewHolder.showNewVisitorCount(pendingCount);
                    pendingCount = -1;
                }
                return userViewHolder;
            case MINE_FOUR_ICON_OPTION_GROUP:
                return new MineFourIconViewHolder(parent);
            case MINE_ICON_WITH_TITLE_GROUP:
                return new MineIconGroupViewHolder(parent);
            case MINE_TWO_PIC_OPTION_GROUP:
                return new MineTwoPicViewHolder(parent);
            case MINE_BANNER:
                return new MineBannerViewHolder(parent);
        }
        // View types not named in the switch end up here and are built by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }
}
