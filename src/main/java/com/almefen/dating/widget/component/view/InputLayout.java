/*
 * Builds the chat input bar: it inflates a layout, binds its views, and switches between text,
 * voice-recording and emoji-panel modes through setUiStatus, which keeps uiStatus, the keyboard,
 * the emoji fragment container and the icons in step. setInputConfig should be called before most
 * actions, since sending, the gift dialog, fast reply and recording status reports all read
 * inputConfig; it also loads a one-to-one conversation's draft, which onDetachedFromWindow writes
 * back. Voice messages flow from the hold-to-talk button's touch listener through handleSoundTouch
 * to AudioPlayer, whose completion calls onRecordFinished, which builds a sound message and hands
 * it to sendMessage. Camera and gallery actions first request permissions through
 * PermissionManager, passing the dialog given by setDialog.
 */
package com.almefen.dating.widget.component.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.im.face.OnEmojiClickListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.Emoji;
import com.almefen.dating.bean.im.InputConfig;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.dialog.FastReplyDialog;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.im.EInputUiStatus;
import com.almefen.dating.enumeration.im.ESoundRecordStatus;
import com.almefen.dating.page.im.FaceFragment;
import com.almefen.dating.util.helper.PictureSelectorHelper;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.im.EmojiUtils;
import com.almefen.dating.util.im.MessageHistoryHelper;
import com.almefen.dating.util.im.MessageSender;
import com.almefen.dating.util.im.MsgFactory;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.AudioPlayer;

/**
 * Description:
 * 输入区域UI
 */
public class InputLayout extends RelativeLayout {
    @BindView(R.id.iv_input_fast_reply)
    ImageView ivInputFastReply;
    @BindView(R.id.iv_input_sound_switch)
    ImageView ivInputSoundSwitch;
    @BindView(R.id.et_input_message)
    EditText etInputMessage;
    @BindView(R.id.btn_input_sound)
    Button btnInputSound;
    @BindView(R.id.iv_input_face)
    ImageView ivInputFace;
    @BindView(R.id.iv_input_send)
    ImageView ivInputSend;
    @BindView(R.id.fl_input_more_container)
    FrameLayout flInputMoreContainer;
    @BindView(R.id.dv_input_call)
    DialView dvInputCall;

    /**
     * Dialog passed to the camera and storage permission requests; set by setDialog and null until
     * then.
     */
    private Dialog dialog;
    /** 底部收起后的view ->表情、图片*/
    private FaceFragment faceFragment;
    /** 是否正在录音 */
    private boolean isRecording = false;
    /**
     * Current input mode, read by onClick to decide whether a button toggles back to SOFT_INPUT;
     * written at the end of setUiStatus and also inside showSoftInput.
     */
    private EInputUiStatus uiStatus = EInputUiStatus.NONE;
    /**
     * Helper handed to MessageSender with each outgoing message; stored by setInputConfig.
     */
    private MessageHistoryHelper chatHelper;
    /**
     * Chat settings and host callbacks; null until setInputConfig, and most paths check it before
     * use.
     */
    private InputConfig inputConfig;
    /**
     * Y position of the ACTION_DOWN that began recording, the reference point for the upward-slide
     * cancel test.
     */
    private float touchStartY;
    /**
     * Text before the latest edit, captured in beforeTextChanged so afterTextChanged can skip
     * re-rendering emoji when an edit left the text the same.
     */
    private String lastInputText = "";
    /**
     * 发送语音时 按下后 上滑取消发送
     */
    private boolean cancelRecord;
    /** 是否已有录音权限 */
    private boolean isSoundPermitted = false;
    /** 是否正在执行录音授权的过程 */
    private boolean isPermissionPending = false;


    /**
     * All three constructors end in initView, so the views are bound before any outside caller can
     * reach the object.
     */
    public InputLayout(Context context) {
        super(context);
        initView();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Picks the fragment manager for the emoji panel and gift dialog: a room dialog's own manager
     * comes first when supplied, then the child manager of BaseActivity's current fragment, then
     * the activity's support manager. Any other context gives null, and callers then stop without
     * showing anything.
     */
    private FragmentManager getFragmentManager(){
        Context context = getContext();
        if (null != inputConfig && inputConfig.isRoomDialog() && null != inputConfig.getFragmentManager()){
            return inputConfig.getFragmentManager();
        }
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (null != baseActivity.currentFragment){
                return baseActivity.currentFragment.getChildFragmentManager();
            }
        }
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            return activity.getSupportFragmentManager();
        }
        return null;
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this view, and ButterKnife
        // then binds the annotated fields and the onClick handler to them; the setup steps below
        // all need the bound views.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.im_input_layout, this));

        ivInputFace.setImageResource(R.mipmap.ic_im_btn_face);
        ivInputSoundSwitch.setImageResource(R.mipmap.ic_im_btn_voice);
        initSoundButton();
        initFaceFragment();
        initInputListeners();
    }

    /**
     * Creates the emoji panel fragment and wires its delete and select events to edit the text
     * field at the cursor.
     */
    private void initFaceFragment(){
        faceFragment = new FaceFragment();
        faceFragment.setEmojiClickListener(new OnEmojiClickListener() {
            @Override
            public void onDelete() {
                //删除
                int selectionStart = etInputMessage.getSelectionStart();// 标记光标位置
                Editable editable = etInputMessage.getText();
                // A cursor at 0 has nothing before it; returning here also keeps charAt from
                // reading index -1.
                if (selectionStart <= 0) {
                    return;
                }
                // When the character before the cursor is ']', the loop scans back to the nearest
                // '[' and deletes the whole bracketed span if EmojiUtils accepts it as emoji text.
                // For 'hi[smile]' with the cursor at 9, '[' is found at 2 and 2..9 is removed when
                // '[smile]' is an emoji code; otherwise only the one character before the cursor
                // goes.
                boolean isContinue = false;
                if (']' == editable.charAt(selectionStart - 1)) {
                    for (int i = selectionStart - 2; i >=0; i--){
                        if ('[' == editable.charAt(i)){
                            String str = editable.subSequence(i, selectionStart).toString();
                            if (EmojiUtils.getInstance().isEmojiText(str)){
                                isContinue = true;
                                editable.delete(i, selectionStart);
                            }
                            // The scan stops at the first '[' found even when that span is not
                            // emoji, so earlier brackets are never checked.
                            break;
                        }
                    }
                }
                if (!isContinue) {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            }

            @Override
            public void onSelect(Emoji emoji) {
                //添加
                int index = etInputMessage.getSelectionStart();
                Editable editable = etInputMessage.getText();
                // Inserts the emoji's filter text at the cursor, then passes the full text to
                // renderEmoji.
                editable.insert(index, emoji.getFilter());
                EmojiUtils.getInstance().renderEmoji(etInputMessage, editable.toString(), true);
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initInputListeners(){
        etInputMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInputText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                boolean isNullOrEmpty = NullCheckUtils.isNullOrEmpty(content);
                // The send icon shows the disabled image for empty text and the normal one
                // otherwise; the send click itself also refuses empty text.
                ivInputSend.setImageResource(isNullOrEmpty ? R.mipmap.ic_im_btn_send_disable : R.mipmap.ic_im_btn_send_normal);
                // Rendering is skipped for empty text and when the content equals the text
                // captured before the change.
                if (!isNullOrEmpty && !content.equals(lastInputText)){
                    EmojiUtils.getInstance().renderEmoji(etInputMessage, content, true);
                }
            }
        });
        //输入框的触摸事件 主要用于辅助底部的面板收起显示软键盘
        etInputMessage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Touching the field hides the emoji panel and asks for the keyboard; returning
                // false leaves the EditText to handle the touch itself for cursor placement and
                // focus.
                showSoftInput();
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSoundButton(){
        // Until record permission is granted, a press requests it instead of recording.
        // isPermissionPending, set in onAlert, blocks repeat requests while the prompt is up, and
        // each of the other four outcomes clears it.
        btnInputSound.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isSoundPermitted){
                    handleSoundTouch(event);
                } else {
                    if (isPermissionPending) return false;
                    if (getContext() instanceof FragmentActivity) {
                        // A one-element array so the anonymous callback can read a flag that this
                        // method changes after the request call returns.
                        final boolean[] dispatching = {true};
                        PermissionManager.getInstance().requestRecordAudioPermission((FragmentActivity) getContext(), new PermissionManager.PermissionCallback() {
                            @Override
                            public void onAlert() {
                                isPermissionPending = true;
                            }

                            @Override
                            public void onCanceled() {
                                isPermissionPending = false;
                                Toaster.showShortToast("授权取消，无法发送语音消息");
                            }

                            @Override
                            public void onDenied() {
                                isPermissionPending = false;
                                Toaster.showShortToast("授权拒绝，无法发送语音消息");
                            }

                            @Override
                            public void onError(String description) {
                                isPermissionPending = false;
                                Toaster.showShortToast("授权失败");
                            }

                            @Override
                            public void onPermit() {
                                isPermissionPending = false;
                                isSoundPermitted = true;
                                // The touch that triggered the request is handled only when
                                // permission is granted while that touch is still being
                                // dispatched. A later grant waits for the next press. Touches
                                // made while the request was pending were not recorded.
                                if (dispatching[0]) {
                                    handleSoundTouch(event);
                                }
                            }
                        });
                        // From here on, a grant arriving later finds the flag false and does not
                        // replay this touch.
                        dispatching[0] = false;
                    } else {
                        Logger.wtf("getContext is not instanceof fragmentActivity");
                    }
                }
                // Returning false leaves the event to the Button's own handling; since the Button
                // takes the press, the rest of the gesture keeps arriving here as MOVE and UP
                // events.
                return false;
            }
        });
    }

    /**
     * 检测是否有拍照权限
     */
    private void checkCameraPermission(){
        // onPermit opens the camera through the config; the other outcomes only show a toast, and
        // onAlert does nothing.
        PermissionManager.PermissionCallback permissionCallback = new PermissionManager.PermissionCallback() {
            @Override
            public void onAlert() {

            }

            @Override
            public void onCanceled() {
                Toaster.showShortToast("授权取消，无法拍照");
            }

            @Override
            public void onDenied() {
                Toaster.showShortToast("授权拒绝，无法拍照");
            }

            @Override
            public void onError(String description) {
                Toaster.showShortToast("授权失败");
            }

            @Override
            public void onPermit() {
                if (null != inputConfig){
                    inputConfig.openCamera();
                }
            }
        };
        // Without a FragmentActivity context no request is made and the click has no effect.
        if (getContext() instanceof FragmentActivity) {
            PermissionManager.getInstance().requestCameraPermissionWithDialog((FragmentActivity) getContext(), dialog, permissionCallback);
        }
    }

    /**
     * Opens the gift dialog for the current chat ID. Both the config and a fragment manager are
     * needed; a missing one is logged and the click does nothing.
     */
    private void showGiftDialog(){
        if (null != inputConfig){
            if (null != getFragmentManager()){
                CommonGiftDialog.newInstance(ECommonGiftType.SEND2SOMEONE_SYNC2SQUARE, inputConfig.getChatId(), null)
                        .show(getFragmentManager(), "CommonGiftDialog");
            } else {
                Logger.wtf("getFragmentManager is null");
            }
        } else {
            Logger.wtf("config is null");
        }
    }

    /**
     * 检测是否有文件访问权限
     */
    private void checkImagePermission(){
        // onPermit opens the gallery with the context cast to Activity; the request below runs
        // only for a FragmentActivity context, so that cast holds there.
        PermissionManager.PermissionCallback permissionCallback = new PermissionManager.PermissionCallback() {
            @Override
            public void onAlert() {

            }

            @Override
            public void onCanceled() {
                Toaster.showShortToast("授权取消，无法选择图片");
            }

            @Override
            public void onDenied() {
                Toaster.showShortToast("授权拒绝，无法选择图片");
            }

            @Override
            public void onError(String description) {
                Toaster.showShortToast("授权失败");
            }

            @Override
            public void onPermit() {
                //去相册
                PictureSelectorHelper.openGifGallery((Activity) getContext());
            }
        };
        if (getContext() instanceof FragmentActivity) {
            PermissionManager.getInstance().requestStoragePermissionWithDialog((FragmentActivity) getContext(), dialog, permissionCallback);
        }
    }

    /**
     * Drives one hold-to-talk gesture. DOWN starts recording and reports RECORD_START; MOVE
     * switches between cancel and start reports by how far the finger has slid up; UP or CANCEL
     * stops recording and fixes cancelRecord from the final position for onRecordFinished.
     */
    private void handleSoundTouch(MotionEvent event){
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN://按下事件
                // A second DOWN while recording is ignored, so a new recording starts only after
                // UP or CANCEL has cleared isRecording.
                if (isRecording) return;
                isRecording = true;//标记录制状态 只有放手后才恢复最初的状态
                cancelRecord = true;//初始状态为取消状态 如果不对视图产生移动 则按键就会 变成普通的按下状态
                touchStartY = event.getY();//记录按下的位置
                if (null != inputConfig){//回调出去 交给外面控制 当前是显示发消息的状态 还是取消发消息的状态
                    inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_START);
                }
                btnInputSound.setText("松开结束");
                //开始录制
                AudioPlayer.getInstance().startRecord(new AudioPlayer.PlayCompleteCallback() {
                    @Override
                    public void onComplete(Boolean success) {
                        onRecordFinished(success);
                    }
                });
                break;
            case MotionEvent.ACTION_MOVE: //移动事件
                /**
                 * 检测当前滑动的距离 大于某个阈值的 但认为取消发送
                 */
                if (event.getY() - touchStartY < -100){
                    cancelRecord = true;
                    if (null != inputConfig){//回调 让外面 控制显示 是发送状态 还是取消状态
                        inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_CANCEL);
                    }
                } else {
                    // RECORD_START is reported again only when leaving the cancel zone, not on
                    // every small move; since DOWN set cancelRecord to true, the first move below
                    // the threshold reports it once more.
                    if (cancelRecord) {
                        if (null != inputConfig){
                            inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_START);
                        }
                    }
                    cancelRecord = false;
                }
                btnInputSound.setText("松开结束");
                break;
            case MotionEvent.ACTION_UP://抬起事件
            case MotionEvent.ACTION_CANCEL://取消事件 与抬起同样处理
                // Only the final position decides cancellation: a finger that slid up and came
                // back down before lifting still sends.
                cancelRecord = false;
                if (event.getY() - touchStartY < -100){//取消录音状态下 抬手 不走发送逻辑
                    cancelRecord = true;
                }
                if (null != inputConfig){
                    inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_STOP);
                }
                // 调用接口停止录制
                AudioPlayer.getInstance().stopRecord();
                btnInputSound.setText("按住说话");
                // isRecording is cleared only after stopRecord, so a new DOWN cannot start another
                // recording before this one is stopped.
                isRecording = false;
                break;
        }
    }

    /**
     * Checks a finished recording in order: failure or zero duration, then user cancel, then a
     * duration under 1000; each reports its status and returns. Otherwise it reports RECORD_STOP
     * and sends. With no config no status is reported and the message is still built, and
     * sendMessage then just logs.
     */
    private void onRecordFinished(boolean success){
        // 计算实际录制时长
        int duration = AudioPlayer.getInstance().getRecordDuration();
        if (null != inputConfig) {
            if (!success || duration == 0) {
                // 录音失败
                inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_FAILED);
                return;
            } else if (cancelRecord) {
                // 用户取消录音,不发送消息到聊天界面
                inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_CANCEL);
                return;
            } else if (duration < 1000) {
                // 录音时间过短,不发送消息到聊天界面
                inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_TOO_SHORT);
                return;
            } else {
                inputConfig.onRecordStatusChange(ESoundRecordStatus.RECORD_STOP);
            }
        }
        // Integer division by 1000 turns 2500 into 2 and 1999 into 1; with a config present, the
        // under-1000 check above keeps the result at 1 or more.
        MsgBean msgBean = MsgFactory.createSoundMsg(AudioPlayer.getInstance().getRecordPath(), duration / 1000);
        sendMessage(msgBean, new Callback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {

            }

            @Override
            public void onFail(int code, Throwable t) {
                super.onFail(code, t);
                // Shows the failure's own message, or a fixed text when it has none.
                Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(t.getMessage()) ? "语音发送失败" : t.getMessage());
            }
        },false);
    }

    /**
     * 显示表情/图片 糅合面板
     */
    private void showMorePanel() {
        // faceFragment is created in initView, so this only rebuilds it if the field is found
        // null.
        if (null == faceFragment){
            initFaceFragment();
        }
        FragmentManager fm = getFragmentManager();
        if (null == fm){
            Logger.wtf("FragmentManager is null");
            return;
        }
        flInputMoreContainer.setVisibility(View.VISIBLE);
        // An already added fragment is just shown again; the first time it is placed with replace,
        // which removes anything else in the container.
        if (faceFragment.isAdded()) {
            fm.beginTransaction().show(faceFragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().replace(flInputMoreContainer.getId(), faceFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Sets uiStatus to SOFT_INPUT directly rather than through setUiStatus, so it resets only the
     * two icons and not the field and button visibility; the text field's touch listener uses this
     * path.
     */
    private void showSoftInput() {
        hideMorePanel();
        uiStatus = EInputUiStatus.SOFT_INPUT;
        ivInputSoundSwitch.setImageResource(R.mipmap.ic_im_btn_voice);
        ivInputFace.setImageResource(R.mipmap.ic_im_btn_face);
        // 弹起键盘
        etInputMessage.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInputMessage, 0);
        if (null != inputConfig) {
            // The host's scroll to the end runs 200 ms later rather than at once, after the
            // keyboard request has been made.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputConfig.onScrollToEnd();
                }
            }, 200);
        }
    }

    public EInputUiStatus getInputUiStatus(){
        return uiStatus;
    }

    /**
     * 隐藏底部面板
     */
    public void hideMorePanel() {
        // The container is hidden even when no fragment manager is found; only hiding the fragment
        // needs one.
        flInputMoreContainer.setVisibility(View.GONE);
        FragmentManager fm = getFragmentManager();
        if (null == fm){
            return;
        }
        if (faceFragment.isAdded()) {
            fm.beginTransaction().hide(faceFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInputMessage.getWindowToken(), 0);
        etInputMessage.clearFocus();
    }

    @OnClick({R.id.iv_input_sound_switch, R.id.iv_input_face, R.id.iv_input_camera, R.id.iv_input_image, R.id.iv_input_gift, R.id.iv_input_send, R.id.iv_input_fast_reply})
    public void onClick(View v) {
        // The mode is read before any change, so the sound and face buttons each toggle between
        // their own mode and SOFT_INPUT.
        EInputUiStatus status = uiStatus;
        switch (v.getId()) {
            case R.id.iv_input_sound_switch://输入框 左侧声音切换
                if (status.equals(EInputUiStatus.SOUND_INPUT)){//当前显示按住说话按钮
                    setUiStatus(EInputUiStatus.SOFT_INPUT);
                } else {
                    setUiStatus(EInputUiStatus.SOUND_INPUT);
                }
                break;
            case R.id.iv_input_face://表情按钮
                if (status.equals(EInputUiStatus.FACE_INPUT)) {
                    setUiStatus(EInputUiStatus.SOFT_INPUT);
                } else {
                    setUiStatus(EInputUiStatus.FACE_INPUT);
                }
                break;
            case R.id.iv_input_camera://拍照
                checkCameraPermission();
                break;
            case R.id.iv_input_image://图片
                checkImagePermission();
                break;
            case R.id.iv_input_gift://礼物
                showGiftDialog();
                break;
            case R.id.iv_input_fast_reply://快捷回复
                new FastReplyDialog(getContext(), inputConfig.getChatId()).showPopupWindow();
                break;
            case R.id.iv_input_send://发送文字
                String content = etInputMessage.getText().toString();
                if (NullCheckUtils.isNullOrEmpty(content)) return;
                MsgBean msgBean = MsgFactory.createTextMsg(content);
                sendMessage(msgBean, new Callback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean msgBean) {

                    }

                    @Override
                    public void onFail(int code, Throwable t) {
                        super.onFail(code, t);
                        Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(t.getMessage()) ? "消息发送失败" : t.getMessage());
                    }
                }, false);
                // The field is cleared right after sendMessage is called, before its result
                // arrives, so a failed send leaves only the toast.
                etInputMessage.setText("");
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null == inputConfig)return;
        if (inputConfig.isGroup())return;
        if (NullCheckUtils.isNullOrEmpty(inputConfig.getChatId()))return;
        String content = etInputMessage.getText().toString();
        // Same ID form as setInputConfig uses to read the draft: chat ID 42 gives 'c2c_42'.
        String conversationId = String.format("c2c_%s", inputConfig.getChatId());
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, content, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger.wtf("设置草稿失败 code = " + code + " desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Logger.logMsg("设置草稿成功");
            }
        });
    }

    /**
     * The dialog is shared with the call view and with the camera and storage permission requests.
     */
    public void setDialog(Dialog dialog){
        this.dialog = dialog;
        this.dvInputCall.setDialog(dialog);
    }

    /**
     * Stamps the message with the config's chat ID and group flag before handing it to
     * MessageSender; with no config the message is only logged and the callback is never called.
     */
    public void sendMessage(MsgBean msgBean, Callback<MsgBean> callback, boolean needRetry){
        if (null != inputConfig) {
            msgBean.setChatId(inputConfig.getChatId());
            msgBean.setGroup(inputConfig.isGroup());
            MessageSender.sendMessage(msgBean, callback, chatHelper, needRetry);
        } else {
            Logger.wtf("输入配置InputConfig为null");
        }
    }

    /**
     * Resets the bar to NONE, then for one-to-one chats asks the IM SDK for the conversation,
     * fills the field with a non-empty draft and gives the user to the call view.
     */
    public void setInputConfig(InputConfig config, MessageHistoryHelper chatHelper) {
        this.inputConfig = config;
        setUiStatus(EInputUiStatus.NONE);
        this.chatHelper = chatHelper;
        if (null != config && !config.isGroup()) {//c2c 会话内
            String conversationId = String.format("c2c_%s", config.getChatId());
            V2TIMValueCallback<V2TIMConversation> callback = new V2TIMValueCallback<V2TIMConversation>() {
                @Override
                public void onSuccess(V2TIMConversation conversation) {
                    // The SDK answers asynchronously, so the field is checked before it is
                    // written.
                    if (null == etInputMessage) {
                        return;
                    }
                    String content = conversation.getDraftText();
                    // An empty draft leaves whatever is already in the field in place.
                    if (NullCheckUtils.isNullOrEmpty(content)) {
                        return;
                    }
                    etInputMessage.setText(content);
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.wtf("获取会话失败 code = " + code + " desc = " + desc);
                }
            };
            V2TIMManager.getConversationManager().getConversation(conversationId, callback);
            dvInputCall.setBaseUserBean(config.getBaseUserBean());
        }
    }

    /**
     * 切换面板
     */
    public void setUiStatus(EInputUiStatus uiStatus){
        // Each mode sets both icons and the visibility of the field and the hold-to-talk button;
        // FACE_INPUT hides the keyboard before showing the panel, and the other modes hide the
        // panel.
        switch (uiStatus){
            case FACE_INPUT://表情切换
                ivInputSoundSwitch.setImageResource(R.mipmap.ic_im_btn_voice);
                ivInputFace.setImageResource(R.mipmap.ic_im_btn_keyboard);
                etInputMessage.setVisibility(VISIBLE);
                btnInputSound.setVisibility(GONE);
                hideSoftInput();
                showMorePanel();
                break;
            case SOUND_INPUT://录音切换
                ivInputSoundSwitch.setImageResource(R.mipmap.ic_im_btn_keyboard);
                ivInputFace.setImageResource(R.mipmap.ic_im_btn_face);
                etInputMessage.setVisibility(GONE);
                btnInputSound.setVisibility(VISIBLE);
                hideMorePanel();
                hideSoftInput();
                break;
            case SOFT_INPUT:
                ivInputFace.setImageResource(R.mipmap.ic_im_btn_face);
                ivInputSoundSwitch.setImageResource(R.mipmap.ic_im_btn_voice);
                etInputMessage.setVisibility(VISIBLE);
                btnInputSound.setVisibility(GONE);
                hideMorePanel();
                // hideMorePanel also runs inside showSoftInput, so the panel is hidden twice on
                // this path.
                showSoftInput();
                break;
            case NONE:
                // Only NONE reads the config: in service chats fast reply is shown in place of the
                // voice switch.
                if (null != inputConfig) {
                    ivInputFastReply.setVisibility(inputConfig.isService() ? VISIBLE : GONE);
                    ivInputSoundSwitch.setVisibility(inputConfig.isService() ? GONE : VISIBLE);
                }
                ivInputSoundSwitch.setImageResource(R.mipmap.ic_im_btn_voice);
                ivInputFace.setImageResource(R.mipmap.ic_im_btn_face);
                etInputMessage.setVisibility(VISIBLE);
                btnInputSound.setVisibility(GONE);
                hideSoftInput();
                hideMorePanel();
                break;
            default:
                Logger.wtf("切换输入区域UI状态 未知状态");
                break;
        }
        // The new state is stored only after the switch. SOFT_INPUT has already set it inside
        // showSoftInput, and this assignment gives the same value. An unknown state is still
        // stored after being logged.
        this.uiStatus = uiStatus;
    }
}
