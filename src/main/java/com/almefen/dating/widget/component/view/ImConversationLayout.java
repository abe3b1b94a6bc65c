/*
 * A vertical RecyclerView that shows the IM conversation list and handles taps, a long-press menu
 * and deletion. initView builds the adapter, the fast-scroll layout manager and the
 * RecyclerAnimController through which SVGA pause and resume calls pass. While attached it is
 * subscribed to EventBus, and each ImConversationEvent is handed to the adapter on the main
 * thread. The raw touch-down position places the long-press menu, and a delete is confirmed first,
 * then sent to the server API, then to the local IM delete.
 */
package com.almefen.dating.widget.component.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.im.ConversationListAdapter;
import com.almefen.dating.api.ImConvApi;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.im.ImCallback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ImConversationEvent;
import com.almefen.dating.bean.im.ConversationListBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.menu.FloatMenuDialog;
import com.almefen.dating.page.vh.ConversationViewHolder;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.helper.RecyclerAnimController;
import com.almefen.dating.util.im.ConversationDataManager;
import com.almefen.dating.util.im.ImActions;
import com.almefen.dating.util.gift.DeletedConversationManager;
import com.almefen.dating.util.image.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class ImConversationLayout extends RecyclerView implements SvgaEventCallback {

    /**
     * Each constructor calls initView, so this is set after construction; onEvent still checks it
     * for null.
     */
    private ConversationListAdapter adapter;
    /**
     * 点击指定会话回调
     */
    private OnConversationClickListener conversationClickListener;
    /**
     * Created after the layout manager and adapter are set; releaseScrollHelper and the SVGA pause
     * and resume callbacks use it.
     */
    private RecyclerAnimController scrollHelper;

    /**
     * 记录横坐标，用于判断讲弹窗点显示在左侧还是右侧
     */
    private float touchX = 0;
    /**
     * 记录纵坐标，用于显示弹窗
     */
    private float touchY = 0;

    /**
     * 显示在其他dialog中时使用，作为弹窗的宿主
     */
    private Dialog dialog;

    /**
     * 屏幕高度缓存
     */
    private int screenHeight = 0;

    /**
     * 显示在房间dialog界面时使用不同的会话点击处理
     */
    private boolean roomDialog;

    public ImConversationLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public ImConversationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImConversationLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Adapter changes do not change this view's own size, so RecyclerView can skip relayout of
        // itself on updates.
        setHasFixedSize(true);
        adapter = new ConversationListAdapter(getContext(), new ArrayList<>(), this);
        adapter.setOnMsgClickListener(new ConversationViewHolder.ConversationActionListener() {
            @Override
            public void onItemClick(ConversationListBean conversationListBean) {
                // Outside a room dialog a tap opens the chat screen. Inside one it goes to the
                // listener, and with no listener set it is only logged.
                if (!roomDialog) {
                    Jumper.openChatActivity(getContext(), conversationListBean.getConvId(), false, conversationListBean.getNick());
                } else {
                    if (conversationClickListener == null) {
                        Logger.attention("ImConversationLayout->onClick", "onConversationClickListener is null");
                        return;
                    }
                    conversationClickListener.onConversationClick(conversationListBean.getConvId(), conversationListBean.getNick());
                }
            }

            @Override
            public void onItemLongClick(int position, String convId, boolean isPinned) {
                // The order of the options sets the offsets in onOptionClick: 0 pins or unpins,
                // and 1 deletes.
                List<String> optionContent = new ArrayList<>();
                optionContent.add(isPinned ? "取消置顶" : "置顶");
                optionContent.add("删除");
                FloatMenuDialog.OnOptionClickListener optionClickListener = new FloatMenuDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(int offset) {
                        switch (offset) {
                            case 0:
                                //置顶或者取消置顶会话
                                ConversationDataManager.getInstance().setConversationPinned(convId, !isPinned);
                                break;
                            case 1:
                                //删除会话
                                showDeleteConfirm(convId);
                                break;
                        }
                    }
                };
                BasePopupWindow fmp;
                // When a host dialog has been set, the menu is attached to it instead of the
                // context.
                if (dialog == null) {
                    fmp = new FloatMenuDialog(getContext(), optionContent, optionClickListener);
                } else {
                    fmp = new FloatMenuDialog(dialog, optionContent, optionClickListener);
                }
                // Looked up on the first long press and cached after that.
                if (screenHeight <= 0) {
                    screenHeight = ScreenUtils2.getScreenHeight(getContext());
                }
                int offset = (int) touchX;
                // touchX is compared with half the cached screen height: at or past it, the menu
                // moves left by dp_60; below it, right by dp_60. For example, with a screen height
                // of 2400 and dp_60 = 180 px, touchX 1300 gives 1120 and touchX 500 gives 680.
                offset = (int) (touchX >= screenHeight / 2f ? offset - getContext().getResources().getDimension(R.dimen.dp_60) : offset + getContext().getResources().getDimension(R.dimen.dp_60));
                fmp.showPopupWindow(offset, (int) touchY);
            }
        });
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(getContext(), VERTICAL);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        scrollHelper = new RecyclerAnimController(this, layoutManager, adapter);
    }

    /**
     * 释放
     */
    public void releaseScrollHelper() {
        if (scrollHelper != null) {
            scrollHelper.release();
        }
    }

    @Override
    public void onAnimPause() {
        SvgaAnimHelper.pauseAnim(scrollHelper);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAnim(scrollHelper);
    }

    /**
     * 重新注册EventBus
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an already registered subscriber registers again, so any existing
        // registration is removed first.
        if (EventBus.getDefault().isRegistered(this)) { //检测是否注册
            EventBus.getDefault().unregister(this); //注销EventBus
        }
        EventBus.getDefault().register(this); //注册EventBus

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration on attach, so a detached view gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImConversationEvent event) {
        Logger.attention("onEvent:eventType = " + event.getEventCode());
        if (adapter == null) {
            Logger.wtf("onEvent:it's not safe invoke");
            return;
        }
        // Runs on the main thread, so the adapter can update views directly; the list and event
        // code are passed on unchanged.
        adapter.updateConversations(event.getConversationListBeanList(), event.getEventCode());
    }

    /**
     * 记录按下位置，用于定位长按弹窗
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // ACTION_DOWN reaches this method before a child can start a long press, so the long-click
        // handler sees this gesture's raw screen position.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = e.getRawX();
            touchY = e.getRawY();
        }
        // The result is unchanged, so recording the position never alters scrolling or child touch
        // handling.
        return super.onInterceptTouchEvent(e);
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Registers again if the view is not subscribed when its state is restored; the check
        // avoids a double registration, which would throw.
        if (!EventBus.getDefault().isRegistered(this)) { //检测是否注册
            EventBus.getDefault().register(this); //注册EventBus
        }
    }

    /**
     * 删除会话确认弹窗
     *
     * @param convId
     */
    private void showDeleteConfirm(String convId) {
        new BaseMessageDialog(getContext(), "注意！", "确定要删除这个会话吗？", "确定", "取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes in two steps: first the server API, and only after it succeeds, the
                // local IM delete through ImActions, whose success shows a toast and refreshes
                // DeletedConversationManager.
                ImConvApi.deleteConversation(convId, new DataResultCallback() {
                    @Override
                    public void onError(int errorCode, Throwable msg) {
                        super.onError(errorCode, msg);
                        // A toast appears only when the error has no message; the error is logged
                        // either way.
                        if (NullCheckUtils.isNullOrEmpty(msg.getMessage())) {
                            Toaster.showShortToast("删除失败，请再次尝试");
                        }
                        Logger.attention("ImConversationLayout->onError", "error when delete conversation.errorCode = " + errorCode + "  msg = " + msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ImActions.deleteConversation(convId, new ImCallback() {
                            @Override
                            public void onError(int code, String err) {
                                Toaster.showShortToast("删除失败，请再次尝试");
                                Logger.attention("ImConversationLayout->onError", "删除失败 at V2TIMManager.getConversationManager().deleteConversation code = " + code + " err = " + err);
                            }

                            @Override
                            public void onSuccess() {
                                Toaster.showShortToast("删除成功");
                                DeletedConversationManager.getInstance().refreshConversations();
                            }
                        });
                    }
                });
                // Runs as soon as the request starts, without waiting for either callback, so the
                // conversation leaves local data even if the deletion later fails.
                ConversationDataManager.getInstance().removeConv(convId);
            }
        }, null).showPopupWindow();
    }

    public void setOnConversationClickListener(OnConversationClickListener onConversationClickListener) {
        this.conversationClickListener = onConversationClickListener;
    }

    /**
     * Read on each long press; when null, the menu is attached to the context instead.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selects the tap behaviour in onItemClick; when true, taps go only to the listener set
     * through setOnConversationClickListener.
     */
    public void setRoomDialog(boolean roomDialog) {
        this.roomDialog = roomDialog;
    }

    /**
     * Receives taps while roomDialog is true, with the tapped conversation's id and nickname.
     */
    public interface OnConversationClickListener {
        void onConversationClick(String convId, String nick);
    }

}
