/*
 * Adapter for a list of privilege switches. Each row is created with the enabled flag from
 * construction and an inner listener that forwards key and on/off changes to an outer listener set
 * through setSwitchListener. Changes are ignored while no outer listener is set.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.vip.VipPrivilegeSwitchViewHolder;

public class VipPrivilegeSwitchListAdapter extends BaseMultiListAdapter {
    /**
     * Fixed by the constructor with no setter, so every switch row, including those built later,
     * receives this same value.
     */
    private boolean enabled = false;
    private VipPrivilegeSwitchViewHolder.VipPrivilegeSwitchListener outerListener;
    private VipPrivilegeSwitchViewHolder.VipPrivilegeSwitchListener innerListener;

    public VipPrivilegeSwitchListAdapter(Context context, boolean enabled, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.enabled = enabled;
        // The inner listener is made once here, so all rows share it, and a later
        // setSwitchListener still reaches rows already built.
        innerListener = new VipPrivilegeSwitchViewHolder.VipPrivilegeSwitchListener() {
            @Override
            public void onSwitchChanged(String key, boolean open) {
                if (outerListener != null) {
                    outerListener.onSwitchChanged(key, open);
                }
            }
        };
    }

    public void setSwitchListener(VipPrivilegeSwitchViewHolder.VipPrivilegeSwitchListener switchListener) {
        this.outerListener = switchListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.VH_CODE_VIP_PRIVILEGE_SWITCH.ordinal()) {
            return new VipPrivilegeSwitchViewHolder(parent, enabled, innerListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
