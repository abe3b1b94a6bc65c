/*
 * Shows the message tab: a conversation list inside a pull-to-refresh layout, where pulling down
 * checks the chat login and re-sorts conversations through ConversationDataManager, and pulling up
 * fetches more. TabMsgFragment_ViewBinding fills the view fields before init runs initView.
 * initView wires both listeners and starts the first load, either through m() on srlMsg or, after
 * recovery, by calling the refresh listener directly. A click listener set before the views exist
 * waits in pendingClickListener and is applied at the end of initView. Most callbacks check srlMsg
 * for null again because the binding can be cleared while a request is still running.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.TimLoginHelper;
import com.almefen.dating.util.im.ConversationDataManager;
import com.almefen.dating.util.stats.UploadReporter;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImConversationLayout;
import com.almefen.dating.widget.component.view.PromptHeaderView;

/**
 * init:消息
 */
public class TabMsgFragment extends BaseFragment {

    /**
     * Filled by TabMsgFragment_ViewBinding from R.layout.fragment_msg and set back to null on
     * unbind, which is why methods below test rvMsg and srlMsg before using them.
     */
    @BindView(R.id.bc_msg)
    BreadCrumb tbMsg;
    @BindView(R.id.header_msg)
    PromptHeaderView headerMsg;
    @BindView(R.id.iv_empty_msg)
    ImageView ivEmptyMsg;
    @BindView(R.id.rv_msg)
    ImConversationLayout rvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.cl_msg_root)
    ConstraintLayout clMsgRoot;
    @BindView(R.id.iv_msg_bg)
    ImageView ivMsgBg;
    /**
     * Kept as a field so initView can run the same refresh logic directly on recovery, not only
     * through srlMsg.
     */
    private OnRefreshListener refreshListener;

    /**
     * Puts KEY_DATA = 1 in the arguments, and initView reads it back. A fragment made here always
     * gets setRoomDialog(true), while one with no arguments or another value gets false.
     */
    public static TabMsgFragment newInstance() {
        TabMsgFragment fragment = new TabMsgFragment();
        Bundle args = new Bundle();
        args.putInt(EArgsKey.KEY_DATA.getKey(), 1);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Runs once from init after binding. If rvMsg is not bound it returns here, so no
        // listeners are set and any waiting click listener stays pending.
        if (rvMsg == null) {
            return;
        }
        rvMsg.setRoomDialog(getArguments() != null && getArguments().getInt(EArgsKey.KEY_DATA.getKey()) == 1 ? true : false);
        rvMsg.setDialog(dialog);

        // The mark-all-read action appears only when getUserId equals "sp" exactly. Calling
        // equals on the literal also copes with a null id.
        if ("sp".equals(UserInfoManager.getInstance().getUserId())) {
            tbMsg.showRightText("一键已读", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConversationDataManager.getInstance().markAllRead();
                }
            });
        }

        if (rvMsg == null) {
            return;
        }
        // When the application context is a RoomActivity, the breadcrumb gets no status-bar
        // padding and the tab's background image is hidden.
        if (MainApplication.getAppContext() instanceof RoomActivity) {
            tbMsg.setStatusBarPadding(false);
            ivMsgBg.setVisibility(View.GONE);
        }
        // Every branch of this listener, including the failure and not-logged-in paths, ends by
        // calling u() on srlMsg while it is still bound; keep that when adding a branch. Example:
        // the login check succeeds with true, so L(true) is called; sortConversations then returns
        // true, so L(false) and u() follow.
        refreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    // The chat login is checked only when the app user is logged in.
                    TimLoginHelper.checkLoginStatus(new DataCallback<Object>() {
                        @Override
                        public void onFailed(String errMsg) {
                            Logger.wtf(TAG, "initView", "检查登录状态中登录失败 errMsg = " + errMsg);
                            toast(errMsg);
                            if (srlMsg != null) {
                                srlMsg.u();
                            }
                            // Besides the toast, a failed login check is reported through
                            // UploadReporter.
                            UploadReporter.reportIllegalDataPair("IM消息列表异常", "聊天系统登录失败 errMsg = " + errMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (srlMsg == null) {
                                return;
                            }
                            // A Boolean true leads to a re-sort, and false ends at once with u().
                            // Any non-Boolean result is treated as not logged in to chat and shows
                            // a toast.
                            if (data instanceof Boolean) {
                                if ((Boolean) data) {
                                    srlMsg.L(true);
                                    ConversationDataManager.getInstance().sortConversations(new DataCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean data) {
                                            if (srlMsg != null) {
                                                // The sort result is passed to L inverted, so true
                                                // from sortConversations gives L(false).
                                                srlMsg.L(!data);
                                                srlMsg.u();
                                            }
                                        }

                                        @Override
                                        public void onFailed(String errMsg) {
                                            Logger.attention(TAG, errMsg);
                                            if (srlMsg != null) {
                                                srlMsg.u();
                                            }
                                        }
                                    });

                                } else {
                                    srlMsg.u();
                                }
                            } else {
                                toast("聊天系统未登录");
                                if (srlMsg != null) {
                                    srlMsg.u();
                                }
                            }

                        }
                    });
                } else {
                    // Without an app login the chat login is not attempted; the event is only
                    // logged before u() is called.
                    Logger.wtf(TAG, "账号未登录 无法登录IM");
                    if (srlMsg != null) {
                        srlMsg.u();
                    }
                }
            }
        };
        // Load-more pages through fetchConversations. Its hasNoMore flag is passed to L inverted,
        // and p() is called on both success and failure.
        OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.attention("state = " + srlMsg.getState().toString());
                ConversationDataManager.getInstance().fetchConversations(new DataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean hasNoMore) {
                        if (srlMsg != null) {
                            srlMsg.L(!hasNoMore);
                            srlMsg.p();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        Logger.attention(TAG, errMsg);
                        if (srlMsg != null) {
                            srlMsg.p();
                        }
                    }
                });
            }
        };
        srlMsg.setOnRefreshListener(refreshListener);
        srlMsg.setOnLoadMoreListener(loadMoreListener);
        // A zero change duration applies item updates in the list without the change animation. If
        // the list has no item animator, this is only logged.
        if (rvMsg.getItemAnimator() != null) {
            rvMsg.getItemAnimator().setChangeDuration(0);
        } else {
            Logger.attention(TAG, "rvMsg.getItemAnimator is null 无法设置列表刷新动画时长为0");
        }
        //在恢复状态时 请求刷新
        if (!isRecovery) {
            srlMsg.m();
        } else {
            // On recovery the listener is called directly instead of through m(), and the flag is
            // cleared so a later init does not take this path again.
            refreshListener.onRefresh(srlMsg);
            isRecovery = false;
        }
        // Applies a listener that setConversationClickListener stored before the list was bound,
        // then drops the reference so it is applied only once.
        if (pendingClickListener != null) {
            rvMsg.setOnConversationClickListener(pendingClickListener);
            pendingClickListener = null;
        }
    }

    private ImConversationLayout.OnConversationClickListener pendingClickListener;

    /**
     * Sets the listener now if the list is bound, otherwise stores it for initView. A second call
     * before binding replaces the stored one.
     */
    public void setConversationClickListener(ImConversationLayout.OnConversationClickListener onConversationClickListener) {
        if (rvMsg != null) {
            rvMsg.setOnConversationClickListener(onConversationClickListener);
        } else {
            pendingClickListener = onConversationClickListener;
        }
    }

    @Override
    protected void init(View view) {
        // Reads isRecovery from the arguments with false as the default. Fragments from
        // newInstance never set it, so they take the m() path in initView.
        super.init(view);
        if (getArguments() != null) {
            isRecovery = getArguments().getBoolean("isRecovery", false);
        }
        initView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // Pause and resume are forwarded to the list after the base class handles them, and
        // skipped while rvMsg is null.
        if (rvMsg != null) {
            rvMsg.onAnimPause();
        }
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        if (rvMsg != null) {
            rvMsg.onAnimResume();
        }
    }

    @Override
    public void onDestroyView() {
        // The list's scroll helper is released after the base teardown; rvMsg is checked because
        // it can already be null.
        super.onDestroyView();
        if (rvMsg != null) {
            rvMsg.releaseScrollHelper();
        }
    }

    /**
     * 滚动至顶部
     */
    public void scroll2Top() {
        if (rvMsg == null) {
            return;
        }
        // The listener is added before scrolling starts so it sees the scroll's state changes.
        // When the list settles to idle, it calls m() on srlMsg and removes itself. If the user
        // starts dragging first, it removes itself without calling m().
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (srlMsg != null) {
                        srlMsg.m();
                    } else {
                        Logger.attention(TAG, "自动刷新失败");
                    }
                    if (rvMsg != null) {
                        rvMsg.removeOnScrollListener(this);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    rvMsg.removeOnScrollListener(this);
                }
            }
        };
        rvMsg.addOnScrollListener(onScrollListener);
        // The base class performs the actual scroll on rvMsg.
        super.scroll2Top(rvMsg);
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected boolean isSaveViewStateEnable() {
        return true;
    }

}
