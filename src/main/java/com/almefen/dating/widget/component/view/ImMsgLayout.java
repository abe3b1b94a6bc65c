/*
 * Hosts a chat's message list: a RecyclerView inside a SmartRefreshLayout, bound through
 * ButterKnife, whose pull-to-refresh loads older history through a MessageHistoryHelper.
 * setChatConfig must run first; it resets the list, builds a helper for that chat with this view
 * as its listener, and starts the first load at once. The helper's results come back through the
 * listener methods: addMessage fills or prepends, newMessage appends, and updateMessage,
 * revokeMessage and deleteMessage change single rows. Touch and scroll times decide whether a new
 * incoming message scrolls the list or only shows a tip. Detaching marks the chat read and
 * releases the helper, the scroll controller and audio.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.adapter.im.IMMessageAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.im.ImCallback;
import com.almefen.dating.base.interfaces.im.MessageHistoryChangeListener;
import com.almefen.dating.base.interfaces.im.OnImageClickListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImagePreviewBean;
import com.almefen.dating.bean.im.ChatConfig;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgImageBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.enumeration.im.EMsgAction;
import com.almefen.dating.enumeration.im.EMsgType;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.GlobalGiftAnimManager;
import com.almefen.dating.util.helper.RecyclerAnimController;
import com.almefen.dating.util.im.ImActions;
import com.almefen.dating.util.im.MessageHistoryHelper;
import com.almefen.dating.util.im.MsgUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.AudioPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements MessageHistoryChangeListener so it can be handed to MessageHistoryHelper in
 * setChatConfig as the receiver of list changes.
 */
public class ImMsgLayout extends RelativeLayout implements MessageHistoryChangeListener {

    /**
     * Created in initView. It holds MultiListItemDataWrapper items, never raw MsgBean objects, so
     * every path wraps beans first.
     */
    private IMMessageAdapter adapter;
    /**
     * Null until setChatConfig. It is replaced for each chat, and the old one is unregistered
     * first.
     */
    private MessageHistoryHelper messageHistoryHelper;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.im_msg_view_loading)
    PromptHeaderView headerView;
    @BindView(R.id.im_msg_view_recyclerView)
    FadingEdgeRecyclerView imMsgViewRecyclerView;
    @BindView(R.id.im_msg_view_refreshLayout)
    SmartRefreshLayout imMsgViewRefreshLayout;

    private String chatId;

    /**
     * Built at the end of initView and released in onDetachedFromWindow.
     */
    private RecyclerAnimController scrollController;

    @BindView(R.id.tv_msg_view_new)
    TextView tvMsgViewNew;

    /**
     * Kept as a field so setChatConfig can run the same load path directly, without a pull
     * gesture.
     */
    private d_2 refreshListener;

    /**
     * Both values come from ServerTimeSync.getServerTime, so newMessage compares them on one
     * clock. scrollToBottom sets lastScrollTime, and every touch that passes through
     * onInterceptTouchEvent sets lastTouchTime.
     */
    private long lastScrollTime, lastTouchTime;

    //VIP图标
    @DrawableRes
    private int vipIconRes = R.mipmap.ic_vip_icon;
    //VIP颜色
    @ColorRes
    private int vipColorRes = R.color.colorVip;
    //我的气泡
    @DrawableRes
    private int myBubbleRes = R.drawable.chat_bubble_myself;
    //对方气泡
    @DrawableRes
    private int otherBubbleRes = R.drawable.chat_other_bg;
    //群组气泡
    @DrawableRes
    private int groupBubbleRes = R.drawable.bg_im_bubble_group_message;
    //透明背景
    @DrawableRes
    private int transparentBgRes = R.drawable.trans_bg;

    /**
     * Null until setChatConfig. Other methods check it before use, but setChatConfig dereferences
     * its argument straight away.
     */
    private ChatConfig chatConfig;

    /**
     * Set true only once a timeout has been posted. Either load outcome or the timeout clears it,
     * and the timeout runnable does nothing once it is false.
     */
    private boolean refreshing = false;

    /**
     * One instance is reused so that removeCallbacks in the load callbacks can cancel exactly the
     * posting made by the refresh listener.
     */
    private Runnable loadTimeoutRunnable;

    private boolean newMessageTipEnabled = false;//新消息提示是否打开
    private boolean fadingTopEdge = false;//是否由顶部渐隐
    private boolean stackFromEnd = false;//列表项是否起始于底部
    private boolean roomTheme = false;//是否是房间主题

    private MsgListClickListener msgListClickListener;

    /**
     * Code-only construction reads no attributes, so every resource and flag keeps its field
     * default and the tip, fading and stack-from-end behaviours stay off.
     */
    public ImMsgLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public ImMsgLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads only the attributes present in the layout XML; getIndexCount counts just those,
        // not the whole styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.ImMsgLayout);
        if (typedArray == null) {
            return;
        }
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            //按ImMsgLayout styleable中的属性下标读取
            int attr = typedArray.getIndex(i);
            // Attribute indices are compared as plain integers, so they must match the order of
            // the ImMsgLayout styleable, or values land in the wrong fields.
            if (attr == 8) {
                vipIconRes = typedArray.getResourceId(attr, vipIconRes);
            } else if (attr == 9) {
                vipColorRes = typedArray.getResourceId(attr, vipColorRes);
            } else if (attr == 4) {
                myBubbleRes = typedArray.getResourceId(attr, myBubbleRes);
            } else if (attr == 6) {
                otherBubbleRes = typedArray.getResourceId(attr, otherBubbleRes);
            } else if (attr == 0) {
                groupBubbleRes = typedArray.getResourceId(attr, groupBubbleRes);
            } else if (attr == 5) {
                transparentBgRes = typedArray.getResourceId(attr, transparentBgRes);
            } else if (attr == 7) {
                newMessageTipEnabled = typedArray.getBoolean(attr, false);
            } else if (attr == 1) {
                fadingTopEdge = typedArray.getBoolean(attr, false);
            } else if (attr == 2) {
                stackFromEnd = typedArray.getBoolean(attr, false);
            } else if (attr == 3) {
                roomTheme = typedArray.getBoolean(attr, false);
            }
        }
        // Recycled before initView, which needs only the fields filled here and not the array
        // itself.
        typedArray.recycle();

        // Must come after the attribute loop, because initView reads fadingTopEdge and
        // newMessageTipEnabled to decide what it sets up.
        initView();
    }

    /**
     * Wraps MessageHistoryHelper.loadMessages for the refresh listener and reports one result to
     * the given callback.
     */
    private void loadHistory(Callback<Boolean> callback) {
        if (messageHistoryHelper == null) {
            Logger.wtf("ImMsgLayout", "messageHistoryHelper is null 无法加载更多数据");
            // Without a helper, which is the case before setChatConfig, the load fails at once
            // with code -1, and no request is made.
            callback.onFail(-1, new Throwable("messageHistoryHelper is null"));
            return;
        }
        messageHistoryHelper.loadMessages(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean noMoreData) {
                // Hands on the negation of what loadMessages reports, so a helper result of false
                // reaches the caller as true.
                callback.onSuccess(!noMoreData);
            }

            @Override
            public void onFail(int code, Throwable err) {
                super.onFail(code, err);
                Logger.wtf("ImMsgLayout", "code = " + code + " err = " + err.getMessage());
                callback.onFail(code, err);
            }
        });
    }

    private void initView() {
        // Clears the will-not-draw flag so this ViewGroup's own draw pass runs when top-edge
        // fading was requested.
        if (fadingTopEdge) {
            setWillNotDraw(false);
        }

        // Inflates im_msg_view into this view and binds the annotated fields. Every later line
        // that touches a bound view depends on this coming first.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.im_msg_view, this));

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        imMsgViewRecyclerView.setLayoutManager(layoutManager);

        adapter = new IMMessageAdapter(getContext(), imMsgViewRecyclerView);

        imMsgViewRecyclerView.setAdapter(adapter);

        // These four flags start false. addMessage switches K and O to true 700 ms after the first
        // batch arrives.
        imMsgViewRefreshLayout.L(false);
        imMsgViewRefreshLayout.J(false);
        imMsgViewRefreshLayout.K(false);
        imMsgViewRefreshLayout.O(false);

        // The stored listener runs loadHistory, then ends refresh state on either outcome and
        // tells chatConfig the list is ready even after a failure.
        imMsgViewRefreshLayout.S(refreshListener = new d_2() {
            @Override
            public void c(@NonNull @NotNull j_2 refreshLayout) {
                Logger.logMsg("ImMsgLayout", "onRefresh");
                loadHistory(new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean noMoreData) {
                        refreshing = false;
                        // Cancels the pending timeout so it cannot later report a timeout for a
                        // load that already finished.
                        if (loadTimeoutRunnable != null && getHandler() != null) {
                            getHandler().removeCallbacks(loadTimeoutRunnable);
                        }
                        // unbind can set this bound field to null, so late callbacks stop here.
                        if (imMsgViewRefreshLayout == null) {
                            return;
                        }
                        imMsgViewRefreshLayout.u();
                        // Passes the value received from loadHistory straight to N.
                        imMsgViewRefreshLayout.N(noMoreData);
                        if (chatConfig != null) {
                            chatConfig.messageListReady();
                        }
                    }

                    @Override
                    public void onFail(int code, Throwable err) {
                        super.onFail(code, err);
                        refreshing = false;
                        if (loadTimeoutRunnable != null && getHandler() != null) {
                            getHandler().removeCallbacks(loadTimeoutRunnable);
                        }
                        if (imMsgViewRefreshLayout == null) {
                            return;
                        }
                        imMsgViewRefreshLayout.u();
                        Toaster.showShortToast("消息获取失败");
                        if (chatConfig != null) {
                            chatConfig.messageListReady();//仍然告诉外面消息列表已拿过一次
                        }
                    }
                });

                // The timeout is posted only while attached, because getHandler is null otherwise.
                // In that case refreshing stays false and nothing can end the refresh state by
                // timer.
                if (getHandler() != null) {
                    refreshing = true;
                    // Posts the timeout after loadHistory has started, so a reply that arrives
                    // inside 20000 ms removes it.
                    getHandler().postDelayed(loadTimeoutRunnable, 20000L);
                }
            }
        });

        //加载超时后结束刷新状态
        loadTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (imMsgViewRefreshLayout == null) {
                    return;
                }
                // A timeout that fires after a load has already finished does nothing.
                if (!refreshing) {
                    return;
                }
                Toaster.showShortToast("获取超时");
                refreshing = false;
                imMsgViewRefreshLayout.u();
            }
        };

        headerView.shrinkHeight();

        // Zero durations make inserts, removals and in-place refreshes appear without item
        // animations.
        if (imMsgViewRecyclerView.getItemAnimator() != null) {
            //去UI动画
            imMsgViewRecyclerView.getItemAnimator().setChangeDuration(0);
            imMsgViewRecyclerView.getItemAnimator().setAddDuration(0);
            imMsgViewRecyclerView.getItemAnimator().setMoveDuration(0);
            imMsgViewRecyclerView.getItemAnimator().setRemoveDuration(0);
        }

        adapter.setImageClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(MsgBean msgBean) {
                if (messageHistoryHelper != null) {
                    //通过Helper找图片原来的位置
                    Pair data = messageHistoryHelper.findImagePreviewPosition(msgBean);
                    if (data != null) {
                        ImageViewerActivity.startWithPreviewBeans(getContext(), (ArrayList) data.first,
                                (Integer) data.second);
                        return;
                    }
                }

                //如果上面未命中才直接走这里
                if (EMsgType.IMAGE.equals(msgBean.getMsgType())
                        && msgBean.getMsgContent() instanceof MsgImageBean) {
                    ArrayList<ImagePreviewBean> data = new ArrayList<>();
                    ImagePreviewBean bean = ((MsgImageBean) msgBean.getMsgContent()).parse2ImagePreviewBean();
                    data.add(bean);
                    ImageViewerActivity.startWithPreviewBeans(getContext(), data, 0);
                    return;
                }
                Logger.wtf("数据不合法 查看大图事件拦截");
            }
        });

        // RESEND depends on chatConfig and only logs when it is null. DELETE depends on the helper
        // and is silently skipped when it is null.
        adapter.setActionDialog(new MsgActionDialog.MsgActionClickListener() {
            @Override
            public void onClick(EMsgAction action, MsgBean msgBean) {
                switch (action) {
                    case RESEND:
                        if (chatConfig != null) {
                            chatConfig.resendMessage(msgBean);
                        } else {
                            Logger.wtf("ImMsgLayout", "chatConfig is null");
                        }
                        break;

                    case COPY:
                        MsgUtils.handleTextMsgClick(msgBean, getContext());
                        break;

                    case REVOKE:
                        // The bean and row change only after the revoke call succeeds, and a
                        // failure leaves the message as it was.
                        ImActions.revokeMessage(msgBean, new ImCallback() {
                            @Override
                            public void onError(int code, String err) {
                                Logger.wtf("ImMsgLayout", "撤回消息失败 code = " + code + " err = " + err);
                            }

                            @Override
                            public void onSuccess() {
                                Logger.logMsg("ImMsgLayout", "撤回消息成功");
                                // The bean is marked before revokeMessage re-wraps it, so
                                // MsgUtils.getViewHolderType can pick the revoked row type.
                                msgBean.setRevoked(true);
                                msgBean.setMsgStatus(EMsgStatus.REVOKED);
                                revokeMessage(msgBean);
                            }
                        });
                        break;

                    case DELETE:
                        if (messageHistoryHelper != null) {
                            messageHistoryHelper.deleteMessage(msgBean, true);
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        if (newMessageTipEnabled) {
            // Added only when the attribute enables the tip. Without it, the tip is never shown
            // and nothing needs hiding.
            imMsgViewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A cheap check first: most scroll events happen with the tip already hidden.
                    if (tvMsgViewNew.getVisibility() == View.GONE) {
                        return;//为GONE直接返回
                    }
                    if (isLastItemVisible()) {
                        tvMsgViewNew.setVisibility(View.GONE);
                    }
                }
            });
        }

        if (fadingTopEdge) {
            imMsgViewRecyclerView.setFadingTopEdge(true);
        }

        // Built last, because it needs the recycler view, layout manager and adapter already wired
        // together.
        scrollController = new RecyclerAnimController(imMsgViewRecyclerView, layoutManager, adapter);
    }

    /**
     * For example, with 12 items and position 11 the last visible one, this returns true. Any
     * lower last position returns false.
     */
    private boolean isLastItemVisible() {
        if (layoutManager != null) {
            return layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
        } else {
            return !canScrollHorizontally(1);
        }
    }

    /**
     * Returns null only for a null bean. The row type comes from MsgUtils.getViewHolderType.
     */
    private MultiListItemDataWrapper wrapMessage(MsgBean msgBean) {
        if (msgBean == null) {
            return null;
        }
        int type = MsgUtils.getViewHolderType(msgBean);
        // Writes the theme flag into the bean itself, so the same bean object carries it wherever
        // else it is used.
        msgBean.setRoomTheme(roomTheme);
        return new MultiListItemDataWrapper(type, msgBean);
    }

    /**
     * Null or empty input gives a new empty list. Null beans are logged and dropped, so the result
     * can be shorter than the input.
     */
    private List<MultiListItemDataWrapper> wrapMessages(List<MsgBean> data) {
        if (NullCheckUtils.isNullOrEmpty(data)) {
            return new ArrayList<>();
        }

        List<MultiListItemDataWrapper> result = new ArrayList<>();
        for (MsgBean msgBean : data) {
            MultiListItemDataWrapper wrapper = wrapMessage(msgBean);
            if (wrapper == null) {
                Logger.wtf("ImMsgLayout", "数据转换中出现无效数据 放弃该条数据");
                continue;
            }
            result.add(wrapper);
        }

        return result;
    }

    /**
     * 无调用次数的限制
     */
    private void showNewMessageTip() {
        if (newMessageTipEnabled) {
            tvMsgViewNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addMessage(List<MsgBean> msgBeans) {
        if (adapter == null) {
            Logger.wtf("ImMsgLayout", "addMessage:adapter is null");
            return;
        }

        // An empty adapter means this is the first batch for the chat. Any other batch is older
        // history and is inserted at position 0, keeping newer rows below it.
        int count = adapter.getItemCount();

        if (count == 0) {
            List<MultiListItemDataWrapper> data = wrapMessages(msgBeans);
            // For example, 5 messages make isDataFew true and 20 make it false. Fewer than 9 items
            // are laid out from the top and then scrolled to the last one, rather than stacked
            // from the end.
            boolean isDataFew = data.size() < 9;
            if (stackFromEnd) {
                layoutManager.setStackFromEnd(!isDataFew);
            }

            adapter.refreshData(data);

            // Enables K and O only after the first batch has had 700 ms to settle. The guard
            // covers a layout unbound in the meantime.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imMsgViewRefreshLayout == null) {
                        return;
                    }
                    imMsgViewRefreshLayout.K(true);
                    imMsgViewRefreshLayout.O(true);
                }
            }, 700);

            // Without stack-from-end, the list smooth-scrolls to its last row. With it and a full
            // batch, the layout already starts at the bottom, so no scroll is needed.
            if (!stackFromEnd) {
                scrollToBottom();
            } else if (isDataFew) {
                imMsgViewRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            //已有数据时历史消息插入到列表头部
            adapter.insertData(0, wrapMessages(msgBeans));
        }
    }

    @Override
    public void deleteMessage(MsgBean msgBean) {
        if (adapter == null) {
            Logger.wtf("ImMsgLayout", "deleteMessage:adapter is null");
            return;
        }

        // The position comes from the adapter's own lookup of the bean, and it is passed to
        // removeData unchecked.
        int position = adapter.indexOfMessage(msgBean);

        adapter.removeData(position);
    }

    public MessageHistoryHelper getMessageHistoryHelper() {
        return messageHistoryHelper;
    }

    public void scrollToBottom() {
        if (imMsgViewRecyclerView == null) {
            return;
        }
        if (imMsgViewRecyclerView.getAdapter() == null
                || imMsgViewRecyclerView.getAdapter().getItemCount() == 0) {
            return;
        }

        // For example, 11 items give position 10. Math.max keeps the target at 0 or above.
        int position = Math.max(0, imMsgViewRecyclerView.getAdapter().getItemCount() - 1);

        imMsgViewRecyclerView.smoothScrollToPosition(position);

        // Records when the list was last moved automatically, for comparison with lastTouchTime in
        // newMessage.
        lastScrollTime = ServerTimeSync.getServerTime();
    }

    @Override
    public void newMessage(MsgBean msgBean) {
        if (adapter == null) {
            Logger.wtf("ImMsgLayout", "newMessage:adapter is null");
            return;
        }

        // Own messages always scroll down. A received message only shows the tip when the user
        // touched the list after the last automatic scroll and the bottom row is off screen. For
        // example, a scroll at t=100 and a touch at t=150, with the bottom hidden, gives only the
        // tip. A later scroll at t=200 makes incoming messages scroll again.
        if (msgBean.isSelf()) {
            //主动刷新到底部
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 50);
        } else if (lastScrollTime <= lastTouchTime && !isLastItemVisible()) {
            //上次自动滚动后用户触摸过列表且不在底部，只给新消息提示
            showNewMessageTip();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 50);
        }

        // The scroll runs 50 ms later, after this row is added, so scrollToBottom sees the new
        // count. For example, 10 rows become 11 and the target is index 10.
        adapter.addData(Collections.singletonList(wrapMessage(msgBean)));
    }

    @OnClick(R.id.tv_msg_view_new)
    public void onClick() {
        scrollToBottom();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //离开时清空当前会话id
        GlobalGiftAnimManager.getInstance().setCurrentChatId("");

        if (chatConfig != null) {
            //会话消息离开即刻已读
            ImCallback callback = new ImCallback() {
                @Override
                public void onError(int code, String err) {
                    Logger.wtf("ImMsgLayout", "标记会话已读失败 code = " + code + " desc = " + err);
                }

                @Override
                public void onSuccess() {
                    Logger.logMsg("ImMsgLayout", "标记会话已读成功");
                }
            };

            // Marks the chat read on the way out, as well as when it opens in setChatConfig.
            ImActions.markMessagesRead(chatConfig.isGroup(), chatConfig.getChatId(), callback);
        }

        if (messageHistoryHelper != null) {
            // Unregistering stops the helper from calling back into a view that has left the
            // window.
            messageHistoryHelper.unregisterListener();
        }

        if (scrollController != null) {
            scrollController.release();
        }

        // Stops shared AudioPlayer playback so audio from this chat does not keep running.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch event updates this timestamp, not only taps, so any drag counts as user
        // interaction for newMessage.
        lastTouchTime = ServerTimeSync.getServerTime();

        // Only a finger lift counts as a tap. findChildViewUnder takes coordinates relative to the
        // recycler view, which is assumed to share this layout's origin.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View child = imMsgViewRecyclerView.findChildViewUnder(ev.getX(), ev.getY());

            // A lift over empty list space hides the keyboard and reports a list click.
            if (child == null) {
                if (chatConfig != null) {
                    chatConfig.hideSoftBoard();
                }
                if (msgListClickListener != null) {
                    msgListClickListener.onListClick();
                }
            } else if (child instanceof ConstraintLayout) {
                //消息气泡是ConstraintLayout，检查点击是否落在其子控件上
                ConstraintLayout container = (ConstraintLayout) child;
                int childCount = container.getChildCount();
                View childView = null;
                float x = ev.getRawX();
                float y = ev.getRawY();
                // Children are scanned from last to first, so later children are tested first.
                // Bounds come from getLocationOnScreen plus the measured size and are compared
                // against raw screen coordinates.
                for (int i = childCount - 1; i >= 0; i--) {
                    View item = container.getChildAt(i);
                    int[] pos = new int[2];
                    item.getLocationOnScreen(pos);
                    // At the first LinearLayout met, only its own children are tested. The outer
                    // scan then stops whether or not one was hit, so earlier children are never
                    // checked.
                    if (item instanceof LinearLayout) {
                        //进入内部寻找
                        LinearLayout innerContainer = (LinearLayout) item;
                        int innerContainerCount = innerContainer.getChildCount();
                        for (int j = innerContainerCount - 1; j >= 0; j--) {
                            View innerChildView = innerContainer.getChildAt(j);
                            int[] innerPos = new int[2];
                            innerChildView.getLocationOnScreen(innerPos);
                            if (x >= innerPos[0] && x <= innerPos[0] + innerChildView.getMeasuredWidth()
                                    && y >= innerPos[1] && y <= innerPos[1] + innerChildView.getMeasuredHeight()) {
                                //如果命中了
                                childView = innerChildView;
                                break;
                            }
                        }

                        break;
                    }
                    if (x >= pos[0] && x <= pos[0] + item.getMeasuredWidth()
                            && y >= pos[1] && y <= pos[1] + item.getMeasuredHeight()) {
                        //如果命中了
                        childView = item;
                        break;
                    }
                }
                // The keyboard is hidden only when no child was hit, so taps on bubble content
                // keep it open.
                if (childView == null) {
                    //未命中任何子控件时收起键盘
                    if (chatConfig != null) {
                        chatConfig.hideSoftBoard();
                    }
                }
                // The list click is reported for any lift over a ConstraintLayout row, hit or not.
                // Rows of other view types report nothing.
                if (msgListClickListener != null) {
                    msgListClickListener.onListClick();
                }
            }
        }

        // Only observes events and never claims them, so children still receive every touch.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void revokeMessage(MsgBean msgBean) {
        if (adapter == null) {
            Logger.wtf("ImMsgLayout", "revokeMessage:adapter is null");
            return;
        }

        // The bean is re-wrapped rather than reused, so the row can switch to the view type a
        // revoked message gets.
        int position = adapter.indexOfMessage(msgBean);
        adapter.refreshPosition(position, wrapMessage(msgBean));
    }

    public void setChatConfig(ChatConfig chatConfig) {
        this.chatConfig = chatConfig;
        // chatConfig must not be null: it is dereferenced here without a check.
        this.chatId = chatConfig.getChatId();

        // Registers this chat with GlobalGiftAnimManager. onDetachedFromWindow clears it again.
        GlobalGiftAnimManager.getInstance().setCurrentChatId(this.chatId);

        // Every chat starts from an empty list; room dialogs then get the same N call a finished
        // load makes, with true.
        this.adapter.refreshData(new ArrayList<>());
        if (chatConfig.isRoomDialog()) {
            imMsgViewRefreshLayout.N(true);
        }

        // The previous chat's helper is unregistered first, so its late results cannot reach this
        // list.
        if (messageHistoryHelper != null) {
            messageHistoryHelper.unregisterListener();
        }
        // The helper must exist before the load below, or loadHistory would fail with code -1 on
        // the first chat.
        messageHistoryHelper = new MessageHistoryHelper(chatId, chatConfig.isGroup(), this);//注册监听器
        //切换会话将会话标记为已读
        ImCallback callback = new ImCallback() {
            @Override
            public void onError(int code, String err) {
                Logger.wtf("ImMsgLayout", "会话标记已读失败 code = " + code + " desc = " + err
                        + " isGroup = " + chatConfig.isGroup() + " chatId = " + chatConfig.getChatId());
            }

            @Override
            public void onSuccess() {
                Logger.logMsg("ImMsgLayout", "会话标记已读成功"
                        + " isGroup = " + chatConfig.isGroup() + " chatId = " + chatConfig.getChatId());
            }
        };

        ImActions.markMessagesRead(chatConfig.isGroup(), chatConfig.getChatId(), callback);

        // The adapter is empty at this point, so addMessage treats this load's result as the first
        // batch.
        if (refreshListener != null) {
            //立即触发一次加载
            refreshListener.c(imMsgViewRefreshLayout);
        }

        // Adds the config's decoration on each call, and none is removed here.
        if (chatConfig.getItemDecoration() != null) {
            imMsgViewRecyclerView.addItemDecoration(chatConfig.getItemDecoration());
        }
    }

    public void setListFadingLength(int len) {
        if (imMsgViewRecyclerView != null) {
            imMsgViewRecyclerView.setFaddingLength(len);
            // Turns top fading on whenever a length is set, even if the attribute left it off.
            imMsgViewRecyclerView.setFadingTopEdge(true);
        }
    }

    public void setOnMsgListClickListener(MsgListClickListener listener) {
        msgListClickListener = listener;
    }

    @Override
    public void updateMessage(MsgBean msgBean) {
        if (adapter == null) {
            Logger.wtf("ImMsgLayout", "updateMessage:adapter is null");
            return;
        }

        // Applies the theme flag before refreshing, just as wrapMessage does, so updated rows keep
        // the same look.
        msgBean.setRoomTheme(roomTheme);
        adapter.refreshMessage(msgBean);
    }

    /**
     * Implemented by the screen that hosts this list. It is called from onInterceptTouchEvent on
     * finger lift over empty space or a ConstraintLayout row.
     */
    public interface MsgListClickListener {
        /**
         * 这个是消息内部的回调“之外”
         */
        void onListClick();
    }
}
