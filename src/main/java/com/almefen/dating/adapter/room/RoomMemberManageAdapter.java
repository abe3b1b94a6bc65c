/*
 * Keeps the room member-management list, where each row wraps a SeatUserBean, ordered by seat as
 * seats change. updateMember is the entry point. It looks for a row with the same seat id and then
 * overwrites that row, inserts a new row, or removes the row when the seat no longer has a user.
 * For inserts, findInsertPosition picks the place from the seat kind and from the room type that
 * RoomManager reports. Every row holder created in onCreateViewHolder shares one remove listener,
 * which deletes the row from dataWrapperList and notifies RecyclerView itself.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.page.vh.room.RoomMemberManageViewHolder;
import com.almefen.dating.util.gift.RoomManager;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：房间管理--成员管理
 */
public class RoomMemberManageAdapter extends BaseMultiListAdapter {

    /**
     * Shared by every member row holder, so a removal triggered from any row edits this adapter's
     * list.
     */
    private RoomMemberManageViewHolder.OnMemberRemoveListener removeListener;

    public RoomMemberManageAdapter(List<MultiListItemDataWrapper> dataWrapperList,
                                   Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        setDataWrapperList(dataWrapperList);

        removeListener = new RoomMemberManageViewHolder.OnMemberRemoveListener() {
            @Override
            public void onMemberRemove(int position) {
                RoomMemberManageAdapter.this.dataWrapperList.remove(position);
                notifyItemRemoved(position);
                // Rows after the removed one shift up, so they are rebound too; e.g. with five
                // rows, removing position 1 leaves four and refreshes positions 1 to 3 (count 4 -
                // 1 = 3).
                notifyItemRangeChanged(position, RoomMemberManageAdapter.this.dataWrapperList.size() - position);
            }
        };
    }

    /**
     * 根据麦位找到新成员在列表中的插入位置：
     * 普通麦位按麦位号排序插入；
     * 婚礼房的房主排在新郎、新娘之后，其他房间的房主和新郎插在头部；
     * 新娘在已有新郎时插在其后，否则插在头部；
     * 其余情况添加到末尾
     *
     * @return 在DataWrapper集合中的索引位置
     */
    private int findInsertPosition(ERoomSeat roomSeat) {
        switch (roomSeat) {
            case SEAT_1:
            case SEAT_2:
            case SEAT_3:
            case SEAT_4:
            case SEAT_5:
            case SEAT_6:
            case SEAT_7:
            case SEAT_8:
                // index counts the SeatUserBean rows that come before the new seat: every owner,
                // bridegroom and bride row, plus numbered seats whose id is not above the new one;
                // other item types are skipped. E.g. rows owner, seat 2, seat 5 and new seat 3:
                // owner gives 1, seat 2 gives 2, seat 5 is higher so 2 is returned.
                int index = 0;
                for (MultiListItemDataWrapper wrapper : dataWrapperList) {
                    if (!(wrapper.getData() instanceof SeatUserBean)) {
                        continue;
                    }
                    SeatUserBean inList = (SeatUserBean) wrapper.getData();
                    switch (inList.getRoomSeat()) {
                        case ROOM_OWNER:
                        case ROOM_BRIDEGROOM:
                        case ROOM_BRIDE:
                            index++;
                            break;
                        case SEAT_1:
                        case SEAT_2:
                        case SEAT_3:
                        case SEAT_4:
                        case SEAT_5:
                        case SEAT_6:
                        case SEAT_7:
                        case SEAT_8:
                            if (roomSeat.getSeatId() < inList.getRoomSeat().getSeatId()) {
                                // An equal seat id does not return here, so a new seat goes after
                                // an existing row with the same id.
                                return index;
                            }
                            index++;
                            break;
                    }
                }
                // No higher numbered seat was found, so control falls through to append at the
                // end.
                break;
            case ROOM_OWNER:
                switch (RoomManager.getInstance().getRoomType()) {
                    case WEDDING_ROOM:
                        // In a wedding room the owner goes after the leading run of bridegroom and
                        // bride rows, or at the end if every SeatUserBean row is one of them.
                        int ownerInsertIndex = 0;
                        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
                            if (!(wrapper.getData() instanceof SeatUserBean)) {
                                continue;
                            }
                            SeatUserBean inList = (SeatUserBean) wrapper.getData();
                            switch (inList.getRoomSeat()) {
                                case ROOM_BRIDEGROOM:
                                case ROOM_BRIDE:
                                    ownerInsertIndex++;
                                    break;
                                default:
                                    return ownerInsertIndex;
                            }
                        }
                        return dataWrapperList.size();
                    case KTV_ROOM:
                    case CHAT_ROOM:
                        return 0;
                }
                // Room types other than those listed break out and append at the end.
                break;
            case ROOM_BRIDE:
                // Only the first SeatUserBean row decides: 1 when it is the bridegroom, otherwise
                // 0; with no SeatUserBean rows the list size is returned.
                for (MultiListItemDataWrapper wrapper : dataWrapperList) {
                    if (!(wrapper.getData() instanceof SeatUserBean)) {
                        continue;
                    }
                    SeatUserBean inList = (SeatUserBean) wrapper.getData();
                    switch (inList.getRoomSeat()) {
                        case ROOM_BRIDEGROOM:
                            return 1;
                    }
                    return 0;
                }
                break;
            case ROOM_BRIDEGROOM:
                return 0;
        }
        return dataWrapperList.size();
    }

    /**
     * 根据麦位数据更新、插入或移除成员
     */
    public void updateMember(SeatUserBean seatUserBean) {
        // A seat counts as empty when it has no user or the user id is null or empty; an update
        // for an empty seat can only remove a row.
        boolean userIsNullOrEmpty = seatUserBean.getUser() == null
                || NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId());

        boolean haveSamePositionInList = false;
        int indexSamePosition = -1;
        MultiListItemDataWrapper wrapperSamePosition = null;

        // The loop does not stop at a match, so if several rows share the seat id the last one
        // wins; an update with an empty seat id never matches.
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof SeatUserBean)) {
                continue;
            }
            SeatUserBean inList = (SeatUserBean) wrapper.getData();

            if (!NullCheckUtils.isNullOrEmpty(seatUserBean.getSeatId())
                    && seatUserBean.getSeatId().equals(inList.getSeatId())) {
                haveSamePositionInList = true;
                indexSamePosition = dataWrapperList.indexOf(wrapper);
                wrapperSamePosition = wrapper;
            }
        }

        if (!userIsNullOrEmpty) {
            // 恰好选中的音麦已经有用户在了：直接覆盖
            if (haveSamePositionInList) {
                wrapperSamePosition.setData(seatUserBean);
                refreshPosition(indexSamePosition, wrapperSamePosition);
            } else {// 与列表数据不重合时，找到对应的位置插入
                int insertPos = findInsertPosition(seatUserBean.getRoomSeat());
                // The row is typed with VH_CODE_ROOM_MEMBER_MANAGE so that onCreateViewHolder
                // builds a member holder wired to the shared remove listener.
                insertData(insertPos, Collections.singletonList(new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal(),
                        seatUserBean)));
            }
        } else if (haveSamePositionInList) {
            // 选中的麦位没有用户在，但是数据里存在：移除它；否则什么也不做
            removeData(indexSamePosition);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only member rows get the shared remove listener; other view types fall back to the base
        // adapter.
        if (viewType == ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal()) {
            RoomMemberManageViewHolder viewHolder = new RoomMemberManageViewHolder(parent);
            viewHolder.setOnMemberRemoveListener(removeListener);

            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
