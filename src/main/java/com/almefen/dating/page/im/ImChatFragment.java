/*
 * Runs one chat screen: it reads a JSON ChatConfig from its arguments, sets up the title bar,
 * message list and input bar in bindChat, and asks an ImChatPresenter whether replying is allowed.
 * Presenter results come back through the ImCanReplyView methods at the bottom. showCanReply
 * finishes the InputConfig that bindChat started and hands it to the input bar. The blacklist
 * callbacks flip inBlacklist, which the "more" menu reads on each tap. Taking a photo is split in
 * two: openCamera stores the target file path, and onActivityResult sends that file as an image
 * message.
 */
package com.almefen.dating.page.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.quararen.json.Json;
import com.almefen.dating.adapter.decoration.LastItemBottomDecoration;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.im.OnInputEventHandler;
import com.almefen.dating.base.interfaces.im.OnMessageListEventHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ChatConfig;
import com.almefen.dating.bean.im.ImCanReply;
import com.almefen.dating.bean.im.InputConfig;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.imreply.ImCanReplyPresenter;
import com.almefen.dating.imreply.ImCanReplyView;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.enumeration.im.EInputUiStatus;
import com.almefen.dating.enumeration.im.ESoundRecordStatus;
import com.almefen.dating.old.activity.RemarkActivity;
import com.almefen.dating.util.Base36Decoder;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.helper.ClipboardHelper;
import com.almefen.dating.util.im.ConversationDataManager;
import com.almefen.dating.util.im.MsgFactory;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImMsgLayout;
import com.almefen.dating.widget.component.view.InputLayout;
import com.almefen.dating.widget.component.view.SoundRecordStatusLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImChatFragment extends BaseFragment<ImCanReplyPresenter> implements ImCanReplyView {

    @BindView(R.id.bc_im_chat)
    BreadCrumb bcImChat;
    @BindView(R.id.iml_im_chat)
    ImMsgLayout imlImChat;
    @BindView(R.id.srsl_im_chat)
    SoundRecordStatusLayout srslImChat;
    @BindView(R.id.il_im_chat)
    InputLayout ilImChat;

    @BindView(R.id.tv_im_chat_tip)
    TextView tvImChatTip;

    /**
     * Created in bindChat with the chat id, room flag and input handler; showCanReply later adds
     * the service, free and user fields and passes it to the input bar.
     */
    private InputConfig inputConfig;
    /**
     * Set from showCanReply and from the two blacklist callbacks; the more menu reads it on each
     * tap to pick which blacklist item to show and which presenter call to make.
     */
    private boolean inBlacklist = false;
    //首次onResume时跳过检查
    private boolean skipNextResume = true;
    /** 当聊天界面为聊天室房间内的"私聊"会话时, 设置点击标题栏左侧按钮的点击事件 */
    private View.OnClickListener leftClickListener;
    /** 拍照时，保存的照片的路径 */
    private String capturedImagePath;

    /**
     * Comes either from the JSON argument parsed in init or from a direct bindChat call; it stays
     * null if neither happened, and the lifecycle methods check for that.
     */
    private ChatConfig chatConfig;

    /**
     * Builds the listener stored in inputConfig; the input bar calls it for recording state,
     * scroll requests and camera launch.
     */
    private OnInputEventHandler createInputEventHandler() {
        return new OnInputEventHandler() {
            @Override
            public void onRecordStatusChanged(ESoundRecordStatus eSoundRecordStatus) {
                // Views are nulled after unbinding, so a late event is logged and dropped instead
                // of touching a cleared field.
                if(srslImChat == null) {
                    Logger.wtf("srslImChat is null");
                    return;
                }
                switch (eSoundRecordStatus) {
                    case RECORD_START:
                        srslImChat.showRecordingState();
                        break;
                    case RECORD_STOP:
                        srslImChat.hideWithDelay();
                        break;
                    case RECORD_CANCEL:
                        srslImChat.showCancelState();
                        break;
                    case RECORD_FAILED:
                    // Both outcomes pass the status itself to showResultStatus, so the layout
                    // picks the message for each case.
                    case RECORD_TOO_SHORT:
                        srslImChat.showResultStatus(eSoundRecordStatus);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrollToEnd() {
                if(imlImChat != null) {
                    imlImChat.scrollToBottom();
                }
            }

            @Override
            public void openCamera() {
                // The target file is the capture directory plus the server time plus ".jpg". For
                // example, a time of 12345 gives "<capture dir>/12345.jpg". The path is saved in
                // capturedImagePath before the camera starts, because onActivityResult sends
                // whatever that field holds.
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 保存图片的路径
                capturedImagePath = PathUtils.getCapturePath()
                        + File.separator + ServerTimeSync.getServerTime() + ".jpg";
                // 保存到指定的图片路径中
                File capturedImage = new File(capturedImagePath);
                // The file must exist before a content URI is made for it; if it can't be created
                // the camera is not started, although capturedImagePath already holds the new
                // path.
                if(!FileUtils.createFileIfAbsent(capturedImagePath)) {
                    Logger.wtf("照片指定文件路径创建失败");
                    toast("相机启动失败");
                    return;
                }

                // The FileProvider authority is the package name plus ".uikit.fileprovider", so it
                // has to match the provider declared for the app.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".uikit.fileprovider", capturedImage));
                // Started from the fragment so that this fragment's onActivityResult receives the
                // result; 3489 is the request code checked there.
                ImChatFragment.this.startActivityForResult(openCameraIntent, 3489);
            }
        };
    }

    /**
     * The string is stored unparsed under "param"; init later reads it as JSON into a ChatConfig.
     */
    public static ImChatFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        ImChatFragment imChatFragment = new ImChatFragment();
        imChatFragment.setArguments(bundle);
        return imChatFragment;
    }

    /**
     * 绑定会话配置并初始化界面
     */
    public void bindChat(ChatConfig chatConfig) {
        // A null config leaves the views and presenter untouched.
        if(chatConfig == null) {
            Logger.wtf(TAG, "chatConfig is null");
            return;
        }
        // The presenter is bound before any mPresenter call below. The loading indicator stays
        // until the message list reports ready through messageListReady.
        bindPresenter(new ImChatPresenter(this));
        bcImChat.showLoading();
        mPresenter.refreshImUserInfo(chatConfig.getChatId());
        ImChatFragment.this.chatConfig = chatConfig;
        chatConfig.setOnMessageListEventHandler(new OnMessageListEventHandler() {
            @Override
            public void onMessageListAreaClick() {
                // Tapping the message area collapses any open input panel.
                if(ilImChat != null) {
                    ilImChat.setUiStatus(EInputUiStatus.NONE);
                } else {
                    Logger.wtf("ilImChat is null");
                }
            }

            @Override
            public void resendMessage(MsgBean messageBean) {
                if(ilImChat != null) {
                    // Resends pass true as the last argument, while new image sends elsewhere pass
                    // false.
                    ilImChat.sendMessage(messageBean, new Callback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean imMessage) {

                        }

                        @Override
                        public void onFail(int code, Throwable e) {
                            super.onFail(code, e);
                            // The toast shows the exception's message, or a fixed text when that
                            // message is empty.
                            Toaster.showShortToast(
                                    NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "消息重发失败" : e.getMessage()
                            );
                        }
                    }, true);
                } else {
                    Logger.wtf("ilImChat is null");
                }
            }

            @Override
            public void messageListReady() {
                if(bcImChat != null) {
                    bcImChat.hideLoading();
                }
            }
        });
        bcImChat.setTitle(chatConfig.getChatName());
        imlImChat.setChatConfig(chatConfig);
        inputConfig = new InputConfig();
        inputConfig.setChatId(chatConfig.getChatId());
        inputConfig.setRoomDialog(chatConfig.isRoomDialog());
        inputConfig.setOnSoundRecordStatusListener(createInputEventHandler());
        // A fragment manager is given to the input config only in room-dialog chats.
        if(chatConfig.isRoomDialog()) {
            inputConfig.setFragmentManager(getChildFragmentManager());
        }
        // Each selected item's path becomes its own image message, sent with its own failure
        // toast. A null or empty selection does nothing, and the input panel is collapsed once
        // after the loop.
        BaseFragment.OnMediaSelectListener onMediaSelectListener = new BaseFragment.OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> selectedMedia) {
                if(NullCheckUtils.isNullOrEmpty(selectedMedia)) {
                    return;
                }
                if(ilImChat != null) {
                    for(LocalMedia localMedia : selectedMedia) {
                        final String picturePath = localMedia.getPath();
                        if(ilImChat != null) {
                            ilImChat.sendMessage(MsgFactory.createImageMsg(picturePath), new Callback<MsgBean>() {
                                @Override
                                public void onSuccess(MsgBean imMessage) {

                                }

                                @Override
                                public void onFail(int code, Throwable e) {
                                    super.onFail(code, e);
                                    Toaster.showShortToast(
                                            NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "图片发送失败" : e.getMessage()
                                    );
                                }
                            }, false);
                        }
                    }
                    ilImChat.setUiStatus(EInputUiStatus.NONE);
                }
            }
        };
        setOnMediaSelectListener(onMediaSelectListener);
        // Ordinary chats get a "more" menu on the right; room-dialog chats get the caller's back
        // handler on the left and the dialog passed to the input bar.
        if(!chatConfig.isRoomDialog()) {
            bcImChat.setRightMoreButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is rebuilt on every tap so the blacklist entry matches the current
                    // inBlacklist value.
                    List<EMenuItem> eMenuItems = new ArrayList<>();
                    eMenuItems.add(EMenuItem.MENU_ITEM_HOME);
                    eMenuItems.add(EMenuItem.MENU_ITEM_REMARK);
                    eMenuItems.add(EMenuItem.MENU_ITEM_REPORT);
                    eMenuItems.add(inBlacklist ? EMenuItem.MENU_ITEM_REMOVE_FROM_BLACKLIST : EMenuItem.MENU_ITEM_ADD_TO_BLACKLIST);
                    ActionSheetMenuDialog.MenuItemBean menuItemBean = new ActionSheetMenuDialog.MenuItemBean();
                    menuItemBean.setMenuItems(eMenuItems);
                    menuItemBean.setTitle(ImChatFragment.this.chatConfig.getChatName());
                    ActionSheetMenuDialog moreMenuDialog = new ActionSheetMenuDialog(activity, menuItemBean);
                    moreMenuDialog.setItemClickListener(new ActionSheetMenuDialog.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position, EMenuItem menuItem) {
                            switch (menuItem) {
                                case MENU_ITEM_HOME:
                                    Jumper.openUserInfo(activity, ImChatFragment.this.chatConfig.getChatId(), "", false);
                                    break;
                                case MENU_ITEM_REPORT:
                                    Jumper.openReportActivity(activity, EReportCategory.REPORT_USER, ImChatFragment.this.chatConfig.getChatId());
                                    break;
                                case MENU_ITEM_REMARK:
                                    RemarkActivity.start(activity, ImChatFragment.this.chatConfig.getChatId());
                                    break;
                                case MENU_ITEM_ADD_TO_BLACKLIST:
                                case MENU_ITEM_REMOVE_FROM_BLACKLIST:
                                    // Both blacklist items land here. If inBlacklist is true the
                                    // peer is removed from the blacklist and showRemovedFromBlacklist clears the flag.
                                    // Otherwise the peer is added and showAddedToBlacklist sets the flag.
                                    if(inBlacklist) {
                                        mPresenter.removeFromBlacklist(ImChatFragment.this.chatConfig.getChatId());
                                    } else {
                                        mPresenter.addToBlacklist(ImChatFragment.this.chatConfig.getChatId());
                                    }
                                    break;
                                default:
                                    Logger.wtf(TAG, "更多菜单中出现不期望的项");
                                    break;
                            }
                        }
                    });
                    moreMenuDialog.showPopupWindow();
                }
            });
        } else {
            // Read only here, so setLeftClickListener has no effect on the title bar unless it was
            // called before bindChat.
            if(this.leftClickListener != null) {
                bcImChat.setLeftImageButtonClickListener(leftClickListener);
            }
            if(dialog != null) {
                ilImChat.setDialog(dialog);
            }
        }
        // The first reply check; onResume skips its first call because this one is already made.
        mPresenter.checkReply(chatConfig.getChatId());
    }

    /**
     * 设置点击标题栏左侧按钮的点击事件,
     * 这个方法要在bindChat之前调用
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    @Override
    protected void init(View parentView) {
        super.init(parentView);
        // With no bundle or an empty "param", chatConfig stays null and bindChat never runs.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String param = bundle.getString("param");
        if (NullCheckUtils.isNullOrEmpty(param)) {
            return;
        }
        chatConfig = Json.fromJson(param, ChatConfig.class);
        // The decoration is attached to the parsed config before bindChat hands it to the message
        // list.
        chatConfig.setItemDecoration(new LastItemBottomDecoration());
        bindChat(chatConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request code is handled, and only when
        // openCamera left a non-empty path.
        if(resultCode == Activity.RESULT_OK && requestCode == 3489) {
            if(!NullCheckUtils.isNullOrEmpty(capturedImagePath) && ilImChat != null) {
                ilImChat.sendMessage(MsgFactory.createImageMsg(capturedImagePath), new Callback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean imMessage) {

                    }

                    @Override
                    public void onFail(int code, Throwable e) {
                        super.onFail(code, e);
                        Toaster.showShortToast(
                                NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "照片发送失败" : e.getMessage()
                        );
                    }
                }, false);
                ilImChat.setUiStatus(EInputUiStatus.NONE);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the face-input panel was open and has just been collapsed; every
        // other path returns false.
        if(chatConfig == null) {
            return false;
        }
        /*聊天室内的私聊会话, 返回键交给标题栏左侧按钮的点击事件处理*/
        if (chatConfig.isRoomDialog()) {
            if(leftClickListener != null) {
                // In room dialogs the left-button handler runs with a null view, and false is
                // still returned.
                leftClickListener.onClick(null);
                return false;
            }
            return false;
        }
        if(ilImChat == null) {
            return false;
        }
        EInputUiStatus eUiStatus = ilImChat.getInputUiStatus();
        switch (eUiStatus) {
            case FACE_INPUT:
                ilImChat.setUiStatus(EInputUiStatus.NONE);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On leaving a one-to-one chat, the conversation data manager is asked to refresh that
        // user's info; group chats are skipped.
        if(chatConfig != null && !chatConfig.isGroup()) {
            ConversationDataManager.getInstance().updateUserInfo(chatConfig.getChatId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after bindChat, which has already called checkReply; later
        // resumes check again for changes made on other screens.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Group chats, empty chat ids and unbound states skip the check.
        if (mPresenter == null || chatConfig == null || chatConfig.isGroup()
                || NullCheckUtils.isNullOrEmpty(chatConfig.getChatId())) {
            return;
        }
        mPresenter.checkReply(chatConfig.getChatId());
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_im_chat;
    }

    /**
     * Called when addToBlacklist succeeds; it marks the peer as blacklisted.
     */
    @Override
    public void showAddedToBlacklist() {
        inBlacklist = true;
        toast("已加入黑名单");
    }

    /**
     * Called when removeFromBlacklist succeeds; it clears the blacklist flag.
     */
    @Override
    public void showRemovedFromBlacklist() {
        inBlacklist = false;
        toast("已移出黑名单");
    }

    @Override
    public void setReplyEnabled(boolean can) {
        // Presenter callbacks may arrive after the fragment is detached, so they are ignored then.
        if(!isAdded()) {
            return;
        }
        if(ilImChat != null) {
            ilImChat.setVisibility(can ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showCanReply(ImCanReply imCanReply) {
        // Every view used below must still be bound and the fragment attached; otherwise the whole
        // result is dropped.
        if(!isAdded() || tvImChatTip == null || bcImChat == null || ilImChat == null || imlImChat == null) {
            return;
        }
        if(!NullCheckUtils.isNullOrEmpty(imCanReply.getTips())) {
            tvImChatTip.setVisibility(View.VISIBLE);
            tvImChatTip.setText(imCanReply.getTips());
        } else {
            tvImChatTip.setVisibility(View.GONE);
        }

        // The title set from the chat name in bindChat is replaced by the server's nickname.
        bcImChat.setTitle(imCanReply.getUser().getNick());
        inBlacklist = imCanReply.isInBlacklist();
        // When replying is not allowed, the input bar is hidden and inputConfig is not updated or
        // passed on.
        if(!imCanReply.isCanReply()) {
            ilImChat.setVisibility(View.GONE);
            return;
        }
        ilImChat.setVisibility(View.VISIBLE);
        inputConfig.setService(imCanReply.isService());
        inputConfig.setFree(imCanReply.isFree());
        inputConfig.setBaseUserBean(imCanReply.getUser());
        // The input bar gets the completed config together with the message list's history helper.
        ilImChat.setInputConfig(inputConfig,imlImChat.getMessageHistoryHelper());
        if(imCanReply.isService()) {
            // For service chats, tapping the title copies the nickname, number, the decoded and
            // raw user id, and the gender to the clipboard.
            bcImChat.setOnTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the clicked view, so clicks from anything other than a
                    // TextView are ignored.
                    if(!(v instanceof TextView)) {
                        return;
                    }
                    String nick = ((TextView)v).getText().toString();
                    BasicUserBean userBean = imCanReply.getUser();
                    ClipboardHelper.copyToClipboard("",
                            String.format(
                                    "平台-版本-昵称:%s\nnumber:%s\nuserId:%s(%s)\n性别:%s",
                                    nick,
                                    userBean.getNumber(),
                                    Base36Decoder.decode(userBean.getUserId()),
                                    userBean.getUserId(),
                                    userBean.isFemale() ? "女" : "男"
                            ),
                            activity
                    );
                }
            });
        } else {
            // Clears any title handler set by an earlier service result.
            bcImChat.setOnTitleClickListener(null);
        }
    }
}
