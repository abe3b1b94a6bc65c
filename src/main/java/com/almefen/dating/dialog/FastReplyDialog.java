/*
 * A popup listing quick replies for one session. A pull-to-refresh asks the presenter for the
 * replies and keeps the refresh callback; showFastReplies then fills the list, or shows an empty
 * image, and completes that callback. Selecting a reply reveals the send button, which sends the
 * selected reply id for the session. A separate button asks the presenter to finish the service
 * for the same session. Both success callbacks toast and dismiss the dialog.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.dating.adapter.im.FastReplyAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.FastReply;
import com.almefen.dating.room.FastReplyPresenter;
import com.almefen.dating.room.FastReplyView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.page.vh.service.FastReplyViewHolder;
import com.almefen.dating.util.helper.RefreshLoadHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 常用回复
 */
public class FastReplyDialog extends BasePopupDialog<FastReplyPresenter> implements FastReplyView {

    @BindView(R.id.iv_fast_reply_empty)
    ImageView ivFastReplyEmpty;
    @BindView(R.id.rv_fast_reply)
    RecyclerView rvFastReply;
    @BindView(R.id.srl_fast_reply)
    SmartRefreshLayout srlFastReply;
    @BindView(R.id.tv_fast_reply_send)
    TextView tvFastReplySend;

    /**
     * The session id used for both sendFastReply and finishService.
     */
    private String sessionId;

    private FastReplyAdapter adapter;

    /**
     * The callback supplied by the refresh helper on each pull. It is kept until showFastReplies
     * reports completion.
     */
    private Callback<Object> refreshCallback;

    public FastReplyDialog(Context context, @NotNull String sessionId) {
        super(context);
        this.sessionId = sessionId;
        onCreateContentView();
    }

    @Override
    protected void init() {
        bindPresenter(new com.almefen.dating.dialog.presenter.FastReplyPresenter(this));
        rvFastReply.setLayoutManager(new FastScrollLinearLayoutManager(context, RecyclerView.VERTICAL));
        adapter = new FastReplyAdapter(context, rvFastReply);
        adapter.setFastReplyListener(new FastReplyViewHolder.OnReplySelectListener() {
            @Override
            public void onReplySelected(int pos, long id) {
                // This reads the adapter's selected id rather than the id argument. An id of 0
                // counts as no selection and hides the send button.
                if (adapter.getSelectedItemId() != 0) {
                    tvFastReplySend.setVisibility(View.VISIBLE);
                } else {
                    tvFastReplySend.setVisibility(View.GONE);
                }
            }
        });
        rvFastReply.setAdapter(adapter);
        new RefreshLoadHelper(srlFastReply, new RefreshLoadHelper.RefreshAction() {
            @Override
            public boolean onRefresh(Callback<Object> refreshCallback) {
                presenter.requestFastReplies();
                FastReplyDialog.this.refreshCallback = refreshCallback;
                return true;
            }
        }, null);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_fast_reply;
    }

    @Override
    public void showFastReplySent() {
        dismissLoading();
        toast("发送成功");
        dismiss();
    }

    @Override
    public void showFastReplies(List<FastReply> fastReplies) {
        // A null or empty list shows the placeholder and hides the list. The adapter keeps
        // whatever data it held before.
        if (NullCheckUtils.isNullOrEmpty(fastReplies)) {
            ivFastReplyEmpty.setVisibility(View.VISIBLE);
            rvFastReply.setVisibility(View.GONE);
        } else {
            ivFastReplyEmpty.setVisibility(View.GONE);
            rvFastReply.setVisibility(View.VISIBLE);
            List<MultiListItemDataWrapper> data = new ArrayList<>();
            for (FastReply fastReply : fastReplies) {
                // Each reply is wrapped with the FAST_REPLY ordinal as its item type.
                data.add(new MultiListItemDataWrapper(ViewHolderDictionary.FAST_REPLY.ordinal(), fastReply));
            }
            adapter.refreshData(data);
        }
        // Success is reported after either branch, so an empty result also completes the refresh.
        // The callback is null if no pull has happened yet.
        if (refreshCallback != null) {
            refreshCallback.onSuccess(true);
        }
    }

    @OnClick({R.id.cl_fast_reply_root_root, R.id.iv_finish_service, R.id.tv_fast_reply_send, R.id.iv_fast_reply_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the root container or the close icon both simply dismiss the dialog.
            case R.id.cl_fast_reply_root_root:
            case R.id.iv_fast_reply_close:
                dismiss();
                break;
            case R.id.iv_finish_service:
                //结束服务
                presenter.finishService(sessionId);
                break;
            case R.id.tv_fast_reply_send:
                //发送消息
                presenter.sendFastReply(sessionId, adapter.getSelectedItemId());
                break;
            default:
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim4();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim4();
    }

    @Override
    public void showServiceFinished() {
        toast("服务结束成功");
        dismissLoading();
        dismiss();
    }

    @Override
    public void showPopupWindow() {
        // The translucent background is applied before every show, ahead of the base class's
        // display.
        setBackgroundColor(getColor(R.color.blackTrans30));
        super.showPopupWindow();
    }
}
