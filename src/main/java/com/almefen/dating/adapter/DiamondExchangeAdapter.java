/*
 * Builds the diamond wallet list from three view types (exchange, withdraw and percent) and relays
 * events from the exchange row to the hosting screen. The exchange holder gets fixed inner
 * forwarders instead of the outer listener. Because of this, setClickListener and
 * setSuccessCallback can be called before or after holders exist, and each event reaches whichever
 * listener is set at that moment. refreshExchangeTip pushes new tip data straight into the visible
 * exchange row and does not modify the stored list.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.page.vh.financial.DiamondExchangeViewHolder;
import com.almefen.dating.page.vh.financial.DiamondPercentViewHolder;
import com.almefen.dating.page.vh.financial.DiamondWithdrawViewHolder;

public class DiamondExchangeAdapter extends BaseMultiListAdapter {

    private OnClickedDataListener<String> clickListener;

    private DataCallback<String> callback;

    /**
     * Forwards exchange-row clicks to the clickListener set at the time of the click; with none
     * set, the click goes nowhere.
     */
    private OnClickedDataListener<String> innerClickListener = new OnClickedDataListener<String>() {
        @Override
        public void onClick(String data) {
            if(clickListener != null){
                clickListener.onClick(data);
            }
        }
    };

    /**
     * onFailed does nothing, so only success results reach the outer callback.
     */
    private DataCallback<String> innerCallback = new DataCallback<String>() {
        @Override
        public void onFailed(String data) {

        }

        @Override
        public void onSuccess(String data) {
            if(callback != null){
                callback.onSuccess(data);
            }
        }
    };

    public DiamondExchangeAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public void refreshExchangeTip(ExchangeTipBean exchangeTipBean){
        if(exchangeTipBean == null){
            return;
        }

        if(NullCheckUtils.isNullOrEmpty(dataWrapperList)){
            return;
        }

        // Takes the first wrapper holding an ExchangeTipBean whose row is currently laid out as a
        // DiamondExchangeViewHolder. A matching wrapper whose row has no holder is skipped, and
        // the search goes on.
        int position = -1;
        for(MultiListItemDataWrapper dataWrapper : dataWrapperList){
            if(!(dataWrapper.getData() instanceof ExchangeTipBean)){
                continue;
            }

            position = dataWrapperList.indexOf(dataWrapper);
            // findViewHolderForAdapterPosition returns null for positions not currently displayed,
            // and null fails the instanceof check below.
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if(!(viewHolder instanceof DiamondExchangeViewHolder)){
                continue;
            }

            ((DiamondExchangeViewHolder)viewHolder).setViewData(exchangeTipBean);
            break;
        }
    }

    public void setSuccessCallback(DataCallback<String> callback){
        this.callback = callback;
    }

    public void setClickListener(OnClickedDataListener<String> listener){
        clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder result;

        // viewType must be a ViewHolderDictionary ordinal; any value outside the enum's range
        // throws ArrayIndexOutOfBoundsException before the switch is reached.
        final ViewHolderDictionary enumByCode = ViewHolderDictionary.values()[viewType];
        switch (enumByCode){

            case WALLET_DIAMOND_EXCHANGE:
                result = new DiamondExchangeViewHolder(parent, innerClickListener, innerCallback);
                break;

            case WALLET_DIAMOND_WITHDRAW:
                result = new DiamondWithdrawViewHolder(parent);
                break;

            case WALLET_DIAMOND_PERCENT:
                result = new DiamondPercentViewHolder(parent);
                break;

            default:
                result = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return result;
    }
}
