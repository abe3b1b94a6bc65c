/*
 * Shows popup message dialogs built from MessageDialogBean and ignores a request while an equal
 * bean is still showing. showMessageIfNeeded checks the messageDialogs list with equals.
 * showDialog adds the bean before building the popup, and the popup's dismiss listener removes it.
 * The list therefore tracks beans whose dialogs were shown and not yet dismissed. The two buttons
 * pass the bean's positive or negative URL to SchemeHandler.
 */
package com.almefen.dating.util.helper;

import android.view.View;

import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.MessageDialogBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;

import java.util.concurrent.CopyOnWriteArrayList;

import razerdp.basepopup.BasePopupWindow;

public class MessageDialogManager {
    private static MessageDialogManager instance = null;
    /**
     * A copy-on-write list lets containsDialog iterate without a concurrent modification error
     * while dismiss callbacks remove entries.
     */
    CopyOnWriteArrayList<MessageDialogBean> messageDialogs = new CopyOnWriteArrayList<>();

    private void addToQueue(MessageDialogBean messageDialogBean) {
        messageDialogs.add(messageDialogBean);
    }

    public static MessageDialogManager getInstance() {
        if (instance == null) {
            instance = new MessageDialogManager();
        }
        return instance;
    }


    /**
     * Duplicate detection rests entirely on MessageDialogBean.equals; two beans count as the same
     * dialog only when equals returns true.
     */
    private boolean containsDialog(MessageDialogBean messageDialog) {
        if (messageDialog == null) return false;
        if (NullCheckUtils.isNullOrEmpty(messageDialogs)) {
            return false;
        }

        for (MessageDialogBean messageDialogBean : messageDialogs) {
            if (messageDialogBean.equals(messageDialog)) return true;
        }
        return false;
    }

    private void removeDialog(MessageDialogBean messageDialogBean) {
        messageDialogs.remove(messageDialogBean);
    }

    /**
     * 展示一个dialog
     */
    private void showDialog(MessageDialogBean messageDialog) {
        // The bean is queued before the popup opens, so a second equal request made while it is
        // visible is dropped.
        addToQueue(messageDialog);
        BaseMessageDialog baseMessageDialog = new BaseMessageDialog(
                MainApplication.getAppContext(),
                messageDialog.getTitle(),
                messageDialog.getMsg(),
                messageDialog.getPositiveBtnTxt(),
                messageDialog.getNegativeBtnTxt(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeHandler.INSTANCE.handleUrl(MainApplication.getAppContext(), messageDialog.getPositiveClickUrl());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeHandler.INSTANCE.handleUrl(MainApplication.getAppContext(), messageDialog.getNegativeClickUrl());
                    }
                });
        // Dismissal is the only place the bean is removed; without it, the same message could
        // never be shown again.
        baseMessageDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removeDialog(messageDialog);
            }
        });
        baseMessageDialog.showPopupWindow();
    }

    /**
     * 展示提示信息
     * 如果dialog已经正在展示 则丢弃
     */
    public void showMessageIfNeeded(MessageDialogBean messageDialog) {
        if (messageDialog == null) return;
        if (containsDialog(messageDialog)) {
            return;
        }
        showDialog(messageDialog);
    }
}
