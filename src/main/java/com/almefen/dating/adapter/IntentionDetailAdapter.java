/*
 * Shows an intention item together with its comments and routes actions from both row types to one
 * outer IntentionDetailListener. Each holder's own listener type feeds innerIntentionListener,
 * which forwards to listenerFromOut when it is set. A comment reply becomes onCommentClick, a
 * comment delete becomes onCommentDelete, and the item's wish toggle becomes onWishChanged.
 * setListener can be called at any time because the outer listener is read at click time.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.page.vh.CommentDetailViewHolder;
import com.almefen.dating.page.vh.home.IntentionItemViewHolder;

public class IntentionDetailAdapter extends BaseMultiListAdapter {

    /**
     * Set through setListener and null until then.
     */
    private IntentionDetailListener listenerFromOut = null;

    private IntentionDetailListener innerIntentionListener = null;

    private CommentDetailViewHolder.CommentActionListener innerCommentListener=null;

    private IntentionItemViewHolder.IntentionClickListener innerItemListener  ;

    public IntentionDetailAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Single forwarding point for all row actions. onCommentClick and onWishChanged log when
        // no outer listener is set, while onCommentDelete just drops the call.
        innerIntentionListener = new IntentionDetailListener() {
            @Override
            public void onCommentClick(CommentBean comment) {
                if (listenerFromOut != null) {
                    listenerFromOut.onCommentClick(comment);
                } else {
                    Logger.wtf("IntentionDetailAdapter", "listenerFromOut is null");
                }
            }

            @Override
            public void onCommentDelete(CommentBean comment, int position) {
                if (listenerFromOut != null) {
                    listenerFromOut.onCommentDelete(comment, position);
                }
            }


            @Override
            public void onWishChanged(boolean isWish, long id) {
                if (listenerFromOut != null) {
                    listenerFromOut.onWishChanged(isWish, id);
                } else {
                    Logger.wtf("IntentionDetailAdapter", "listenerFromOut is null");
                }
            }
        };

        // Maps the comment row's reply and delete actions onto the detail listener; position is
        // passed through unchanged.
        innerCommentListener = new CommentDetailViewHolder.CommentActionListener() {
            @Override
            public void onReply(CommentBean comment) {
                innerIntentionListener.onCommentClick(comment);
            }

            @Override
            public void onDelete(CommentBean comment, int position) {
                innerIntentionListener.onCommentDelete(comment, position);
            }
        };


        // Forwards the item row's wish toggle to the detail listener.
        innerItemListener = new IntentionItemViewHolder.IntentionClickListener() {
            @Override
            public void onWishChanged(boolean isWish, long id) {
                innerIntentionListener.onWishChanged(isWish, id);
            }

            @Override
            public void onIntentionClick(long id) {

            }
        };
    }

    public void setListener(IntentionDetailListener listener) {
        this.listenerFromOut = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes values() directly, so it must be a valid ordinal. Codes other than the
        // two handled here leave the switch and go to the base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case VH_CODE_INTENTION:
                return new IntentionItemViewHolder(parent, innerItemListener);
            case VH_CODE_INTENTION_DETAIL_COMMENT:
                return new CommentDetailViewHolder(parent, innerCommentListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public interface IntentionDetailListener {

        void onCommentClick(CommentBean comment);

        void onCommentDelete(CommentBean comment, int position);

        void onWishChanged(boolean isWish, long id);

    }


}
