/*
 * Manages a grid of up to nine evidence media slots, where a wrapper with null data is the empty
 * upload slot. Each preview holder reports removals and media changes through itemListener, which
 * edits the list and tells the outer EvidenceListener. Drag moves arrive through onItemMove from
 * the ItemTouchStatus contract. Both paths act only when an outer listener is set; otherwise they
 * log and change nothing.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.ItemTouchStatus;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.vh.preview.EvidenceUploadPreviewViewHolder;

import java.util.Collections;

public class EvidenceUploadAdapter extends BaseMultiListAdapter implements ItemTouchStatus {

    private EvidenceListener listener;

    /**
     * Shared by every preview holder, so a removal is applied to the list and the upload slot is
     * restored around the outer listener's call.
     */
    private final EvidenceListener itemListener = new EvidenceListener() {
        @Override
        public void onItemRemoved(int position) {
            if(listener != null){
                removeData(position);
                listener.onItemRemoved(position);

                // 未满9个且最后一项不是空位时,补一个上传空位
                if(dataWrapperList.size() < 9 && dataWrapperList.get(dataWrapperList.size() - 1).getData() != null){
                    addData(Collections.singletonList(new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_CODE_EVIDENCE_UPLOAD_PREVIEW, null)));
                }

            }else {
                Logger.wtf("listenerFromOut is null");
            }
        }

        @Override
        public void onItemMoved(int from, int to) {

        }

        @Override
        public void onMediaChanged(int position, LocalMedia media) {
            if(listener != null){
                listener.onMediaChanged(position, media);
            }else {
                Logger.wtf("listenerFromOut is null");
            }
        }
    };

    public EvidenceUploadAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);

        //初始化的时候,添加1个
        dataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EVIDENCE_UPLOAD_PREVIEW.ordinal(), null));
    }

    public void setListener(EvidenceListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ViewHolderDictionary.VH_CODE_EVIDENCE_UPLOAD_PREVIEW.ordinal()){
            return new EvidenceUploadPreviewViewHolder(parent, itemListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A move is refused (returns false) for negative or out-of-range positions, and for any
        // move that starts or ends on the empty slot. This keeps the upload slot from being
        // dragged or displaced.
        if(listener != null){
            if(fromPosition < 0 || toPosition < 0){
                return false;
            }

            if(fromPosition >= dataWrapperList.size() || toPosition >= dataWrapperList.size()){
                return false;
            }

            //如果data是空的,不能进行移动
            if(dataWrapperList.get(fromPosition).getData() == null || dataWrapperList.get(toPosition).getData() == null){
                return false;
            }

            // The outer listener is told before moveData changes the list, so it sees the
            // positions as they were before the move.
            listener.onItemMoved(fromPosition, toPosition);
            moveData(fromPosition, toPosition);
            return true;
        }else {
            Logger.wtf("'listenerFromOut' is null");
            return false;
        }
    }

    public interface EvidenceListener{

        void onItemRemoved(int position);

        void onMediaChanged(int position, LocalMedia media);

        void onItemMoved(int fromPosition, int toPosition);
    }
}
