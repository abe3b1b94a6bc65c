/*
 * Shows one room search result: a rounded cover, the room name, and a line combining the owner's
 * nick with the room number. Taps on the root or on any of the three child views reach
 * onViewClicked, which hands the bound room to SearchResultClickListener.onRoomClick.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.home.SearchResultAdapter.SearchResultClickListener;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.util.glide.GlideUtils;

public class SearchRoomViewHolder extends BaseViewHolder<BaseRoomInfoBean> {

    @BindView(R.id.iv_search_room_cover)
    ImageView ivSearchRoomCover;
    @BindView(R.id.tv_search_room_name)
    TextView tvSearchRoomName;
    @BindView(R.id.tv_search_room_msg)
    TextView tvSearchRoomMsg;

    private SearchResultClickListener listener;

    public SearchRoomViewHolder(@NonNull ViewGroup parent, SearchResultClickListener listener) {
        super(parent, R.layout.item_search_room);
        this.listener = listener;
    }

    @Override
    public void setViewData(BaseRoomInfoBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;
        // The cover's corner radius is dp_5, read as pixels through getDimension.
        GlideUtils.loadRounded(context, data.getCover(), ivSearchRoomCover, getDimension(R.dimen.dp_5));
        tvSearchRoomName.setText(data.getName());
        // A missing owner gives an empty nick instead of failing. For example, no owner and room
        // number 1234 give the owner label, nothing after it, then the room ID label and 1234.
        String msgWarp = "房主：" + (data.getOwner() == null ? "" : data.getOwner().getNick()) + " 房间ID：" + data.getNumber();
        tvSearchRoomMsg.setText(msgWarp);
    }

    @OnClick({R.id.cl_search_root, R.id.iv_search_room_cover, R.id.tv_search_room_name, R.id.tv_search_room_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_search_root:
            case R.id.iv_search_room_cover:
            case R.id.tv_search_room_name:
            case R.id.tv_search_room_msg:
                // Without a listener the tap is only logged and nothing opens.
                if (listener == null) {
                    Logger.wtf("SearchRoomViewHolder->onViewClicked", "onSearchClickListener is null");
                    return;
                }
                // The listener receives the bean last passed to setViewData, whichever of the four
                // views was tapped.
                listener.onRoomClick(getData());
                break;
            default:
                break;
        }
    }
}
