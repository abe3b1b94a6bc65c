/*
 * Adapter for a list of users to pick from, whose rows report pick and cancel actions through one
 * inner listener that forwards to an optional outer listener. updateCurrentCp finds the row for a
 * user id, sets its current flag and asks the base adapter to refresh just that position.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.IntimateUserBean;
import com.almefen.dating.page.vh.user.PickCpViewHolder;

public class PickCpListAdapter extends BaseMultiListAdapter {
    private PickCpViewHolder.PickCpListener outerListener;
    /**
     * Both callbacks drop the event silently while no outer listener is set. Rows keep this inner
     * listener, so setListener can be called after rows exist.
     */
    private PickCpViewHolder.PickCpListener innerListener = new PickCpViewHolder.PickCpListener() {
        @Override
        public void onPick(BaseUserBean userBean) {
            if (outerListener != null) {
                outerListener.onPick(userBean);
            }
        }

        @Override
        public void onCancel() {
            if (outerListener != null) {
                outerListener.onCancel();
            }
        }
    };

    public PickCpListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * A null or empty id, or an empty list, returns without change. Only rows holding an
     * IntimateUserBean are checked, and the loop stops at the first match, so with duplicate ids
     * only the earliest row changes.
     */
    public void updateCurrentCp(String userId, boolean isCurrent) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof IntimateUserBean)) {
                continue;
            }
            if (!userId.equals(((IntimateUserBean) wrapper.getData()).getUserId())) {
                continue;
            }
            ((IntimateUserBean) wrapper.getData()).setCurrentCp(isCurrent);
            // The position is looked up with indexOf because the for-each loop keeps no index.
            int indexToRefresh = dataWrapperList.indexOf(wrapper);
            refreshPosition(indexToRefresh, wrapper);
            break;
        }
    }

    public void setListener(PickCpViewHolder.PickCpListener listener) {
        this.outerListener = listener;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes ViewHolderDictionary.values() directly, so it must be a valid ordinal.
        switch (ViewHolderDictionary.values()[viewType]) {
            case VH_CODE_PICK_CP:
                return new PickCpViewHolder(parent, innerListener);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
