/*
 * Shows a list of guardian users and reports each row's hide/show button presses to one listener.
 * Every GuardianUserViewHolder gets the same inner listener, which reads the outer listener only
 * when a click happens. So setOnGuardianBtnClickListener works whether it is called before or
 * after rows exist. updateGuardianState pushes a new hidden state straight into a bound row
 * without touching the list data.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.page.vh.guardian.GuardianUserViewHolder;

public class GuardianListAdapter extends BaseMultiListAdapter {

    /**
     * Passed to every guardian row when it is created.
     */
    private boolean guardianEnabled;

    private OnGuardianBtnClickListener onGuardianBtnClickListener;

    private OnGuardianBtnClickListener innerGuardianListener;

    public GuardianListAdapter(Context context, RecyclerView recyclerView, boolean guardianEnabled) {
        super(context, recyclerView);
        this.guardianEnabled = guardianEnabled;

        // Forwards clicks to the outer listener; with none set, the click is dropped and logged.
        innerGuardianListener = new OnGuardianBtnClickListener() {
            @Override
            public void onGuardianBtnClick(String userId, boolean hide) {
                if (onGuardianBtnClickListener != null) {
                    onGuardianBtnClickListener.onGuardianBtnClick(userId, hide);
                } else {
                    Logger.wtf("GuardianListAdapter", "onGuardianBtnClickListener is null");
                }
            }
        };
    }

    public void updateGuardianState(String userId, boolean hidden) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList) || NullCheckUtils.isNullOrEmpty(userId)) {
            return;
        }

        // Stays -1 when nothing matches; the first GuardianUserBean whose userId equals the
        // argument wins.
        int position = -1;
        for (MultiListItemDataWrapper dataWrapper : dataWrapperList) {
            if (dataWrapper.getData() instanceof GuardianUserBean) {
                GuardianUserBean bean = (GuardianUserBean) dataWrapper.getData();
                if (userId.equals(bean.getUserId())) {
                    position = dataWrapperList.indexOf(dataWrapper);
                    break;
                }
            }
        }

        if (position == -1) {
            return;
        }

        // Only a row that is currently laid out has a holder here. For any other position nothing
        // changes, and the bean itself is never modified.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof GuardianUserViewHolder) {
            GuardianUserViewHolder holder = (GuardianUserViewHolder) viewHolder;
            holder.updateHideStatus(hidden);
        }
    }

    public void setOnGuardianBtnClickListener(OnGuardianBtnClickListener listener) {
        onGuardianBtnClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType carries the enum ordinal; every other type goes to the base adapter.
        if (viewType == ViewHolderDictionary.GUARDIAN_USER_ITEM.ordinal()) {
            return new GuardianUserViewHolder(parent, guardianEnabled, innerGuardianListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public interface OnGuardianBtnClickListener {
        void onGuardianBtnClick(String userId, boolean hide);
    }
}
