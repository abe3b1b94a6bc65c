/*
 * Lists settings rows. Option rows report selections through one internal listener, and tip rows
 * have no callback; other view types go to BaseMultiListAdapter. The internal listener forwards to
 * whatever external listener is set at the time of a selection. refreshCleanOptions lets the
 * screen redraw only the option rows whose link host is clean.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.OptionBean;
import com.almefen.dating.bean.common.OptionOptionBean;
import com.almefen.dating.page.vh.user.OptionTipViewHolder;
import com.almefen.dating.page.vh.user.OptionViewHolder;

import java.util.List;

public class SettingListAdapter extends BaseMultiListAdapter {
    private OptionViewHolder.OptionSelectListener externalListener;
    /**
     * Passed to every option row, so setting or replacing the external listener later still
     * reaches rows already built. If none is set, a selection is only logged.
     */
    private OptionViewHolder.OptionSelectListener internalListener = new OptionViewHolder.OptionSelectListener() {

        @Override
        public void onSelect(String optionValue, List<OptionOptionBean> optionList) {
            if (null != externalListener) {
                externalListener.onSelect(optionValue, optionList);
            } else {
                Logger.wtf("SettingListAdapter->onSelectOption", "'onOptionSelectListener' is null");
            }
        }
    };

    public SettingListAdapter(Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    public void setExternalListener(OptionViewHolder.OptionSelectListener externalListener) {
        this.externalListener = externalListener;
    }

    /**
     * 重新刷新 host = clean 的选项
     */
    public void refreshCleanOptions() {

        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {

            for (MultiListItemDataWrapper element : dataWrapperList) {
                if (element.getData() instanceof OptionBean) {
                    String link = ((OptionBean) element.getData()).getLink();
                    if (!NullCheckUtils.isNullOrEmpty(link) && "clean".equals(Uri.parse(link).getHost())) {
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(dataWrapperList.indexOf(element));
                        if (vh instanceof OptionViewHolder) {
                            OptionViewHolder optionVh = (OptionViewHolder) vh;
                            optionVh.refresh();
                        }
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Option rows get internalListener; tip rows get no listener.
        if (viewType == ViewHolderDictionary.SETTING_OPTION.ordinal()) {
            return new OptionViewHolder(parent, internalListener);
        } else if (viewType == ViewHolderDictionary.SETTING_OPTION_TIP.ordinal()) {
            return new OptionTipViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
