/*
 * Binds one quick-reply row from a FastReply: a question, an answer and an optional link that is
 * shown only when non-empty. Clicking the row gives it the selected background and reports its
 * adapter position and reply id to the listener. The holder never clears other rows, so the owner
 * must call setUnselected on them. Clicking the link opens it through SchemeHandler, or shows a
 * toast when there is none. Recycling restores the unselected background.
 */
package com.almefen.dating.page.vh.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.FastReply;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.image.Toaster;

public class FastReplyViewHolder extends BaseViewHolder<FastReply> {
    @BindView(R.id.tv_fast_reply_question)
    TextView tvFastReplyQuestion;
    @BindView(R.id.tv_fast_reply_answer)
    TextView tvFastReplyAnswer;
    @BindView(R.id.tv_fast_reply_link)
    TextView tvFastReplyLink;
    @BindView(R.id.cl_fast_reply_root)
    ConstraintLayout clFastReplyRoot;

    /**
     * Set after construction through setReplyListener. While it is null, a row click changes
     * nothing and is only logged.
     */
    private OnReplySelectListener replyListener;

    public FastReplyViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_fast_reply);
    }

    public void setReplyListener(OnReplySelectListener listener) {
        replyListener = listener;
    }

    /**
     * Lets the owner revert this row when another reply becomes selected.
     */
    public void setUnselected() {
        clFastReplyRoot.setBackground(getDrawable(R.drawable.bg_fast_reply_unselect));
    }

    @Override
    public void setViewData(FastReply data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        tvFastReplyQuestion.setText(data.getQuestion());
        tvFastReplyAnswer.setText(data.getAnswer());
        // Hides the link view when the link is null or empty, and otherwise shows it with the link
        // text.
        if (NullCheckUtils.isNullOrEmpty(data.getLink())) {
            tvFastReplyLink.setVisibility(View.GONE);
        } else {
            tvFastReplyLink.setVisibility(View.VISIBLE);
            tvFastReplyLink.setText(data.getLink());
        }
    }

    @OnClick({R.id.cl_fast_reply_root, R.id.tv_fast_reply_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_fast_reply_root:
                if (replyListener != null) {
                    // The selected background is applied only when a listener exists, so selection
                    // and notification always happen together.
                    clFastReplyRoot.setBackground(getDrawable(R.drawable.bg_fast_reply_selected));
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no
                    // longer attached to its adapter.
                    replyListener.onReplySelected(getAdapterPosition(), getData().getId());
                } else {
                    Logger.wtf(TAG, "onViewClicked", "onClickListener is null");
                }
                break;
            case R.id.tv_fast_reply_link:
                // Checked again at click time; an empty link gives a toast instead of a navigation
                // attempt.
                if (NullCheckUtils.isNullOrEmpty(getData().getLink())) {
                    Toaster.showShortToast("该条目不支持链接跳转");
                } else {
                    SchemeHandler.INSTANCE.handleUrl(context, getData().getLink());
                }
                break;
        }

    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvFastReplyQuestion.setText("");
        tvFastReplyAnswer.setText("");
        tvFastReplyLink.setText("");
        tvFastReplyLink.setVisibility(View.GONE);
        // Without this reset, a reused holder would keep the selected background of the row it
        // last showed.
        clFastReplyRoot.setBackground(getDrawable(R.drawable.bg_fast_reply_unselect));
    }

    public interface OnReplySelectListener {
        void onReplySelected(int position, long replyId);
    }
}
