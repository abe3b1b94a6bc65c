/*
 * Lists gifts as GiftItemViewHolder rows for view type VH_CODE_GIFT_DISPLAY and sends each row's
 * selection to one listener set on the adapter. Each holder gets an anonymous forwarder that reads
 * selectListener only when a gift is picked, so the listener can be set or replaced after rows
 * exist. refreshGiftSelection moves the visible selection mark: it clears the mark on every
 * attached row, then marks the clicked row if that row still shows the given gift.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.page.vh.gift.GiftItemViewHolder;

/**
 * @describe 礼物item列表适配器
 */
public class GiftItemAdapter extends BaseMultiListAdapter {

    /**
     * 礼物选取监听
     */
    private GiftItemViewHolder.OnGiftItemSelectListener selectListener;

    /**
     * 构造函数
     */
    public GiftItemAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 设置礼物选中状态
     */
    public void refreshGiftSelection(int giftId, int clickPosition) {
        // 恢复全部item的未选中状态
        if (recyclerView == null) {
            Logger.wtf("recyclerView is null");
            return;
        }

        // Clears the mark on every attached holder before one is marked
        // again.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // 获取对应位置的vh
            Object viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // Only child views attached to the RecyclerView at this moment are visited, and
            // children whose holder is another type are skipped.
            if (viewHolder instanceof GiftItemViewHolder) {
                ((GiftItemViewHolder) viewHolder).hideSelectedMark();
            }
        }

        // 选中对应item
        if (recyclerView.findViewHolderForAdapterPosition(clickPosition) instanceof GiftItemViewHolder) {
            // Reached only when a GiftItemViewHolder is laid out at clickPosition.
            // findViewHolderForAdapterPosition returns null for a position with no laid-out
            // holder, so the instanceof test fails and no row is marked.
            if (((GiftItemViewHolder) recyclerView.findViewHolderForAdapterPosition(clickPosition)).getData() instanceof GiftItemBean) {
                // The mark is shown only if the holder at clickPosition still holds the same gift
                // id, so a row that now shows a different gift stays unmarked.
                if (((GiftItemViewHolder) recyclerView.findViewHolderForAdapterPosition(clickPosition)).getData().getGiftId() == giftId) {
                    ((GiftItemViewHolder) recyclerView.findViewHolderForAdapterPosition(clickPosition)).showSelectedMark();
                }
            }
        }
    }

    /**
     * 设置礼物选中监听
     */
    public void setSelectListener(GiftItemViewHolder.OnGiftItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 创建多类型item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.VH_CODE_GIFT_DISPLAY.ordinal()) {
            GiftItemViewHolder viewHolder = new GiftItemViewHolder(parent);
            // The forwarder checks selectListener on each pick rather than capturing it here, so a
            // listener set later still receives picks from holders created earlier; with no
            // listener set, the pick is only logged.
            viewHolder.setOnGiftItemSelectListener(new GiftItemViewHolder.OnGiftItemSelectListener() {
                @Override
                public void onGiftItemSelected(GiftItemBean gift, int position) {
                    if (selectListener != null) {
                        selectListener.onGiftItemSelected(gift, position);
                    } else {
                        Logger.attention("onGiftItemSelectListener is null");
                    }
                }
            });

            return viewHolder;
        }

        // Any view type other than the gift type is built by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }
}
