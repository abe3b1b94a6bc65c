/*
 * Gives the list a create-room button. A tap asks RoomManager to create a room for the hosting
 * FragmentActivity, and RoomManager shows and hides a loading popup through the callback. The
 * holder binds no data, which is why it extends the raw BaseViewHolder.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.room.RoomCreateCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.image.Toaster;

public class ChatRoomCreateViewHolder extends BaseViewHolder {
    /**
     * 创建房间item
     */
    public ChatRoomCreateViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_chat_room_create);
    }

    @OnClick({R.id.tv_chat_room_create})
    public void onViewClicked() {
        // createRoom needs a FragmentActivity. Any other context only gets a short toast, and
        // nothing is requested.
        if (context instanceof FragmentActivity) {
            // A fresh popup is made for each tap. The callback captures it, so showLoading and
            // dismissLoading act on the same instance.
            LoadingPopWindow loadingPopWindow = new LoadingPopWindow(context, "加载中...");
            RoomManager.getInstance().createRoom((FragmentActivity) context, new RoomCreateCallback() {
                @Override
                public void showLoading() {
                    loadingPopWindow.showPopupWindow();
                }

                @Override
                public void dismissLoading() {
                    loadingPopWindow.dismiss();
                }

                @Override
                public void onSuccess(RoomInfoBean roomInfoBean) {
                }

                @Override
                public void onFailed(int retCode, Throwable err) {
                    // Failures are only logged with the error message, and retCode is not used.
                    Logger.wtf("ChatRoomCreateViewHolder->onFailed", "房间创建失败 err = " + err.getMessage());
                }
            });
        } else {
            Toaster.showShortToast("上下文不合法");
        }
    }
}
