/*
 * Assigns PhotosTweetItemViewHolder's single ImageView field from iv_tweet_photos under the given
 * view, failing if that id is missing or has another type; unbind nulls that field and throws on a
 * second call.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;

import butterknife.internal.Utils;

/**
 * @see PhotosTweetItemViewHolder
 */
public class PhotosTweetItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    private PhotosTweetItemViewHolder target;

    @UiThread
    public PhotosTweetItemViewHolder_ViewBinding(PhotosTweetItemViewHolder target, View view) {
        this.target = target;
        target.ivTweetPhotos = Utils.findRequiredViewAsType(view, R.id.iv_tweet_photos, "field 'ivTweetPhotos'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosTweetItemViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.ivTweetPhotos = null;
    }
}
