/*
 * Collects settings for chat input: chat id, mode flags, a FragmentManager, a user and an
 * OnInputEventHandler, and forwards three input events to that handler. Each forwarding method
 * calls the handler only if one is set and otherwise just logs through Logger.wtf. Events raised
 * before a handler is supplied through either setter are therefore dropped.
 */
package com.almefen.dating.bean.im;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.almefen.dating.base.interfaces.im.OnInputEventHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.im.ESoundRecordStatus;

public class InputConfig {

    private String chatId;
    private boolean isService;
    private boolean isFree;
    private boolean isGroup;
    private boolean isRoomDialog;
    /**
     * Held as a strong reference, so an instance kept alive beyond its owning screen also keeps
     * this FragmentManager reachable.
     */
    private FragmentManager fragmentManager;
    /**
     * One field backs two property names: setOnInputEventHandler and
     * setOnSoundRecordStatusListener both write it, so the later call replaces the earlier handler
     * and both getters return the same object.
     */
    private OnInputEventHandler onInputEventHandler;
    private BaseUserBean baseUserBean;

    public BaseUserBean getBaseUserBean() {
        return baseUserBean;
    }

    public String getChatId() {
        return chatId;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public OnInputEventHandler getOnInputEventHandler() {
        return onInputEventHandler;
    }

    public OnInputEventHandler getOnSoundRecordStatusListener() {
        return onInputEventHandler;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isRoomDialog() {
        return isRoomDialog;
    }

    public boolean isService() {
        return isService;
    }

    /**
     * Passes the status unchanged to onRecordStatusChanged; with no handler the status is lost,
     * not queued for later.
     */
    public void onRecordStatusChange(ESoundRecordStatus status) {
        if (onInputEventHandler != null) onInputEventHandler.onRecordStatusChanged(status);
        else Logger.wtf("onInputEventHandler is null");
    }

    /**
     * Like the other forwarders, reads the handler on every call, so a handler set later takes
     * effect for all following events.
     */
    public void onScrollToEnd() {
        if (onInputEventHandler != null) onInputEventHandler.onScrollToEnd();
        else Logger.wtf("onInputEventHandler is null");
    }

    public void openCamera() {
        if (onInputEventHandler != null) onInputEventHandler.openCamera();
        else Logger.wtf("onInputEventHandler is null");
    }

    public void setBaseUserBean(BaseUserBean baseUserBean) {
        this.baseUserBean = baseUserBean;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setOnInputEventHandler(OnInputEventHandler onInputEventHandler) {
        this.onInputEventHandler = onInputEventHandler;
    }

    public void setOnSoundRecordStatusListener(OnInputEventHandler onSoundRecordStatusListener) {
        this.onInputEventHandler = onSoundRecordStatusListener;
    }

    public void setRoomDialog(boolean roomDialog) {
        isRoomDialog = roomDialog;
    }

    public void setService(boolean service) {
        isService = service;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nInputConfig{" +
                "\nchatId='" + chatId + '\'' +
                ", \nisService=" + isService +
                ", \nisFree=" + isFree +
                ", \nisGroup=" + isGroup +
                ", \nisRoomDialog=" + isRoomDialog +
                ", \nfragmentManager=" + fragmentManager +
                ", \nonInputEventHandler=" + onInputEventHandler +
                ", \nbaseUserBean=" + baseUserBean +
                '}';
    }
}
