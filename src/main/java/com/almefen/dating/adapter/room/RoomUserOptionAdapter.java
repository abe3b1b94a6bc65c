/*
 * Backs the list of users who are online in a room, one RoomUserBean row per user. Updates arrive
 * by user id, and findUserPosition maps the id to a row. The adapter then sets the blacklist flag
 * or the seated flag on that row's bean and rebinds it, or just rebinds the row. Row clicks go
 * through two fixed proxies given to every RoomUserOptionViewHolder, which forward them to the
 * listeners set through the setters.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.page.vh.room.RoomUserOptionViewHolder;

/**
 * 房间在线用户列表Adapter类
 */

public class RoomUserOptionAdapter extends BaseMultiListAdapter {

    /**
     * Set through the setters; holders only ever see the proxies below.
     */
    private OnClickedDataListener<RoomUserBean> roomUserListener;
    private OnClickedDataListener<String> userIdListener;

    public RoomUserOptionAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 方法描述：更新用户的黑名单状态并刷新
     *
     * @param userId : 用户id
     * @param isAdd  : 是否添加到黑名单
     */
    public void updateBlacklistState(String userId, boolean isAdd) {
        // A missing id or an empty list gives -1, and then the update is only logged.
        int index = findUserPosition(userId);
        if (index < 0) {
            Logger.wtf(TAG, "addBlacklistSuccess:pos is unexpected.pos = " + index);
            return;
        }

        MultiListItemDataWrapper wrapper = dataWrapperList.get(index);
        if (wrapper.getData() instanceof RoomUserBean) {
            RoomUserBean roomUserBean = (RoomUserBean) wrapper.getData();
            roomUserBean.setAddBlacklist(isAdd);

            refreshPosition(index, wrapper);
        }
    }

    /**
     * Linear search by user id; returns the first matching row, or -1 for an empty id, an empty
     * list or no match.
     */
    public int findUserPosition(String userId) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return -1;
        }

        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return -1;
        }

        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof RoomUserBean)) {
                continue;
            }

            RoomUserBean inList = (RoomUserBean) wrapper.getData();
            if (userId.equals(inList.getUserId())) {
                return dataWrapperList.indexOf(wrapper);
            }
        }
        return -1;
    }

    /**
     * 标记受邀用户已上麦并刷新其显示
     *
     * @param userId 受邀用户的ID
     */
    public void markInvitedSeated(String userId) {
        int index = findUserPosition(userId);
        if (index < 0) {
            Logger.wtf(TAG, "inviteAudienceSeatDownSuccess:pos is unexpected.pos = " + index);
            return;
        }

        MultiListItemDataWrapper wrapper = dataWrapperList.get(index);
        if (wrapper.getData() instanceof RoomUserBean) {
            RoomUserBean data = (RoomUserBean) wrapper.getData();
            // The flag is set on the bean in place, so the rebind below shows the row as seated.
            data.setSeated(true);

            refreshPosition(index, wrapper);
        }
    }

    public void refreshInvitedUser(String userId) {
        int index = findUserPosition(userId);
        if (index < 0) {
            Logger.wtf(TAG, "inviteJoinRoomSuccess:pos is unexpected.pos = " + index);
            return;
        }

        // Rebinds the row without changing its data, so the holder redraws from whatever the bean
        // already holds.
        refreshPosition(index, dataWrapperList.get(index));
    }

    public void setOnUserClickListener(OnClickedDataListener<RoomUserBean> onCLickedDataListener) {
        this.roomUserListener = onCLickedDataListener;
    }

    public void setOnUserIdClickListener(OnClickedDataListener<String> onUserIdClickListener) {
        this.userIdListener = onUserIdClickListener;
    }

    /**
     * Holders keep this proxy rather than the listener, so a listener set after they were created
     * still receives their clicks; with none set, the click is only logged.
     */
    private OnClickedDataListener<RoomUserBean> roomUserClickProxy = new OnClickedDataListener<RoomUserBean>() {
        @Override
        public void onClick(RoomUserBean number) {
            if (roomUserListener != null) {
                roomUserListener.onClick(number);
            } else {
                Logger.wtf(TAG, "onClick:onCLickedDataListener is null");
            }
        }
    };

    private OnClickedDataListener<String> userIdClickProxy = new OnClickedDataListener<String>() {
        @Override
        public void onClick(String userId) {
            if (userIdListener != null) {
                userIdListener.onClick(userId);
            } else {
                Logger.wtf("RoomUserOptionAdapter->onClick", "onUserClickListener is null");
            }
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.ROOM_USER_OPTION.ordinal()) {
            // Every user row shares the same two proxies.
            return new RoomUserOptionViewHolder(parent, roomUserClickProxy, userIdClickProxy);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
