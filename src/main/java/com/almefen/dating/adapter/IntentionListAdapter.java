/*
 * Lists intentions, forwards their wish and click events to an outer listener, and keeps rows in
 * step with intention changes. Rows are found by intention id through findPositionByIntentionId,
 * which the update, remove, headline and refresh methods all build on. The adapter registers
 * itself on the default EventBus when constructed, and unregisterEventBus ends that subscription.
 * It removes an intention when an IntentionDeleteEvent arrives on the main thread. updateIntention
 * and removeIntention hold the list's monitor across the lookup and the change.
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
import com.almefen.dating.bean.event.IntentionDeleteEvent;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.page.vh.home.IntentionItemViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntentionListAdapter extends BaseMultiListAdapter {


    private IntentionItemViewHolder.IntentionClickListener intentionListener;

    /**
     * Shared by every intention row; both callbacks log when no outer listener is set.
     */
    private IntentionItemViewHolder.IntentionClickListener innerIntentionListener = new IntentionItemViewHolder.IntentionClickListener() {


        @Override
        public void onWishChanged(boolean isWish, long id) {
            if (intentionListener != null) {
                intentionListener.onWishChanged(isWish, id);
            } else {
                Logger.wtf("IntentionListAdapter", "listenerFromOut is null");
            }
        }

        @Override
        public void onIntentionClick(long id) {
            if (intentionListener != null) {
                intentionListener.onIntentionClick(id);
            } else {
                Logger.wtf("IntentionListAdapter", "listenerFromOut is null");
            }

        }

    };

    public IntentionListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        EventBus.getDefault().register(this);
    }



    /**
     * Returns the index of the first IntentionBean with this id. It returns -1 when the id is zero
     * or negative, the list is empty, or nothing matches.
     */
    private int findPositionByIntentionId(final long id) {
        if (id <= 0) {
            return -1;
        }

        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return -1;
        }


        int index = -1;
        for (MultiListItemDataWrapper dataWrapper : dataWrapperList) {
            Object data = dataWrapper.getData();
            if (data instanceof IntentionBean) {
                IntentionBean info = (IntentionBean) data;
                if (id == info.getIntentionId()) {
                    index = dataWrapperList.indexOf(dataWrapper);
                    break;
                }
            }
        }

        return index;
    }

    private void removeIntention(final long id) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        // An id of 0 passes this check, but the lookup then returns -1, so nothing is removed.
        if (id < 0) {
            return;
        }

        // Holding the list's monitor keeps the index found and the removal together for any other
        // code that synchronizes on the same list.
        synchronized (dataWrapperList) {
            int index = findPositionByIntentionId(id);
            if (index < 0) {
                return;
            }
            removeData(index);
        }
    }

    /**
     * True only when the intention is the first row; an unknown id gives -1 and so false.
     */
    public boolean isHeadline(long id) {
        int index = findPositionByIntentionId(id);
        return index == 0;
    }

    public void updateIntention(IntentionBean intention) {
        if (intention == null) {
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        synchronized (dataWrapperList) {
            int position = findPositionByIntentionId(intention.getIntentionId());
            if (position < 0) {
                return;
            }
            //第一条为置顶
            intention.setHeadline(position == 0);

            // A new wrapper with view code VH_CODE_INTENTION replaces the old one at the same
            // position, so the row now binds the bean passed in.
            refreshPosition(
                    position,
                    new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_CODE_INTENTION.ordinal(), intention)
            );
        }
    }


    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void setListener(IntentionItemViewHolder.IntentionClickListener listener) {
        this.intentionListener = listener;
    }


    /**
     * Finds the row by id and calls like() on its holder if that row is laid out; the list data is
     * not changed.
     */
    public void refreshLikeState(long intentionId) {
        int position = findPositionByIntentionId(intentionId);
        if (position < 0) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof IntentionItemViewHolder) {
            IntentionItemViewHolder intentionViewHolder = (IntentionItemViewHolder) viewHolder;
            intentionViewHolder.like();
        }

    }

    /**
     * Same lookup as refreshLikeState, but calls unlike() on the holder.
     */
    public void refreshFollowState(long intentionId) {
        int position = findPositionByIntentionId(intentionId);
        if (position < 0) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof IntentionItemViewHolder) {
            IntentionItemViewHolder intentionViewHolder = (IntentionItemViewHolder) viewHolder;
            intentionViewHolder.unlike();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.VH_CODE_INTENTION.ordinal()) {
            return new IntentionItemViewHolder(parent, innerIntentionListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * Runs on the main thread and removes the event's intention id from the list if present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntentionDeleteEvent event) {

        if (event == null) {
            return;
        }

        removeIntention(event.getIntentionId());
    }


}
