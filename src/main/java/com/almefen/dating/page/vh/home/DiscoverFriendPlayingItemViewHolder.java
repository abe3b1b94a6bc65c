/*
 * Binds one tile in the horizontal friend-playing strip: a circular picture, an optional tag image
 * and a title. setViewData loads the picture and title and calls updateTagImage, which sizes the
 * tag view from its URL or hides it. A tap on any of the three views follows the bean's url if
 * there is one, and otherwise its request.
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
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.DiscoverItemBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.helper.TwoLevelJumpHelper;
import com.almefen.dating.util.image.CdnUrlUtil;

public class DiscoverFriendPlayingItemViewHolder extends BaseViewHolder<DiscoverItemBean> {


    @BindView(R.id.iv_discover_friend_playing_item_icon)
    ImageView ivDiscoverFriendPlayingItemIcon;
    @BindView(R.id.iv_discover_friend_playing_item_tag)
    ImageView ivDiscoverFriendPlayingItemTag;
    @BindView(R.id.tv_discover_friend_playing_item_name)
    TextView tvDiscoverFriendPlayingItemName;


    public DiscoverFriendPlayingItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_discover_friend_playing_item);

    }


    /**
     * Sets only the size and visibility of the tag view; the image is loaded by the caller. A null
     * or empty URL is logged and hides the view, so that view cannot be tapped.
     */
    private void updateTagImage(String typeIconUrl) {
        if (NullCheckUtils.isNullOrEmpty(typeIconUrl)) {
            Logger.wtf("传入typeImage无效");
            ivDiscoverFriendPlayingItemTag.setVisibility(View.GONE);
            return;
        }
        // The helper returns a width and a height in dp, taken from the URL with the 0.86667f
        // factor; both are converted to pixels for the layout params.
        int[] iconSizes = CdnUrlUtil.computeIconSize(typeIconUrl, 0.86667f);
        ViewGroup.LayoutParams layoutParams = ivDiscoverFriendPlayingItemTag.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(iconSizes[0]);
        layoutParams.height = DensityUtils.dp2px(iconSizes[1]);
        ivDiscoverFriendPlayingItemTag.setLayoutParams(layoutParams);
        ivDiscoverFriendPlayingItemTag.setVisibility(View.VISIBLE);

    }


    @Override
    public void setViewData(DiscoverItemBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;
        // The tag is resized before its image load starts, so the fit-center load targets the new
        // bounds; the image is requested only when the tag URL is non-empty.
        GlideUtils.loadCircle(context, data.getPic(), ivDiscoverFriendPlayingItemIcon);
        updateTagImage(data.getTag());
        if (!NullCheckUtils.isNullOrEmpty(data.getTag())) {
            GlideUtils.loadFitCenter(context, data.getTag(), ivDiscoverFriendPlayingItemTag);
        }
        tvDiscoverFriendPlayingItemName.setText(data.getTitle());

    }


    @OnClick({R.id.iv_discover_friend_playing_item_icon, R.id.iv_discover_friend_playing_item_tag, R.id.tv_discover_friend_playing_item_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three views share one action, so the whole tile behaves as a single button.
            case R.id.iv_discover_friend_playing_item_icon:
            case R.id.iv_discover_friend_playing_item_tag:
            case R.id.tv_discover_friend_playing_item_name:
                // a direct url wins; otherwise fall back to the request jump
                if (!NullCheckUtils.isNullOrEmpty(getData().getUrl())) {
                    SchemeHandler.INSTANCE.handleUrl(context, getData().getUrl());
                } else if (!NullCheckUtils.isNullOrEmpty(getData().getRequest())) {
                    TwoLevelJumpHelper.jumpToUrl(context, getData().getRequest());
                }


                break;
        }
    }


}
