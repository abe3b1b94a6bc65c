/*
 * Shows one image URL from a tweet's photo list, forcing the image view to the height given at
 * construction and loading it with rounded corners; null or empty data is logged and leaves the
 * view unchanged.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.glide.GlideUtils;

public class PhotosTweetItemViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.iv_tweet_photos)
    ImageView ivTweetPhotos;

    /**
     * Height in pixels written into the image's layout params on every bind.
     */
    private int imageHeight;

    public PhotosTweetItemViewHolder(@NonNull ViewGroup parent, int imageHeight) {
        super(parent, R.layout.item_tweet_photos);
        this.imageHeight = imageHeight;
    }

    @Override
    public void setViewData(String data) {
        super.setViewData(data);

        if (NullCheckUtils.isNullOrEmpty(getData())) {
            Logger.wtf("PhotosTweetItemViewHolder", "setViewData", "data is invalid");
            return;
        }

        // Edits the existing params and sets them back, so the new height is applied at the next
        // layout.
        ViewGroup.LayoutParams originalParams = ivTweetPhotos.getLayoutParams();
        originalParams.height = imageHeight;
        ivTweetPhotos.setLayoutParams(originalParams);
        GlideUtils.loadRounded(context, data, ivTweetPhotos, getDimension(R.dimen.dp_4));
    }
}
