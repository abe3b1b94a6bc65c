/*
 * Builds the rows of a profile detail page from their ViewHolderDictionary view types: CP, photos,
 * motto, impression and honor sections. CP and honor rows get forwardingClickListener, which
 * passes each click to whatever clickListener is set at that moment and logs when none is set.
 * Photo, motto and impression rows get no listener from this adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.vh.user.UserInfoCpViewHolder;
import com.almefen.dating.page.vh.user.UserInfoHonorViewHolder;
import com.almefen.dating.page.vh.user.UserInfoImpressionViewHolder;
import com.almefen.dating.page.vh.user.UserInfoMottoViewHolder;
import com.almefen.dating.page.vh.user.UserInfoPhotoViewHolder;

/**
 * @describe 个人资料详情适配器
 */
public class UserInfoAdapter extends BaseMultiListAdapter {

    /**
     * 自定义监听，针对item中的view
     */
    private OnClickListener clickListener;

    /**
     * 转发到clickListener的监听
     */
    private OnClickListener forwardingClickListener = new OnClickListener() {
        // One forwarder serves the adapter's whole lifetime, so calling setClickListener redirects
        // clicks from rows that already exist without rebuilding them.
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            } else {
                Logger.wtf("UserInfoAdapter->onClick", "未设置监听");
            }
        }
    };

    /**
     * 构造函数
     */
    public UserInfoAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 设置监听，针对item中的view
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 创建多类型item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType has to be a valid ViewHolderDictionary ordinal, or values()[viewType] throws.
        // Types with no case here go to the base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case USER_INFORMATION_CP:
                // Uses the forwarding listener, like the honor row, so a later setClickListener
                // still reaches it.
                return new UserInfoCpViewHolder(parent, forwardingClickListener);
            case USER_INFORMATION_PHOTOS:
                return new UserInfoPhotoViewHolder(parent);
            case USER_INFORMATION_MOTTO:
                return new UserInfoMottoViewHolder(parent);
            case USER_INFORMATION_IMPRESSION:
                return new UserInfoImpressionViewHolder(parent);
            case USER_INFORMATION_HONOR:
                return new UserInfoHonorViewHolder(parent, forwardingClickListener);
            default:
                break;
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
