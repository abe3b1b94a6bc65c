/*
 * Base class for a photo preview cell made of a thumbnail and a delete button. Its binding class
 * routes clicks on both views to onViewClicked, which each subclass must implement. The
 * constructor passes a null parent and layout 0 to BaseViewHolder, so the view the cell gets
 * depends on that class.
 */
package com.almefen.dating.page.vh.preview;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.base.list.BaseViewHolder;

/**
 * Desc 普通图片的预览
 */

public abstract class PhotosUploadPreviewViewHolder extends BaseViewHolder<LocalMedia> {

    @BindView(R.id.iv_photo_publish_preview)
    ImageView ivPhotoPublishPreview;
    @BindView(R.id.iv_photo_publish_delete)
    ImageView ivPhotoPublishDelete;

    /**
     * Both ids share this one method, so an override has to tell the two taps apart by view id.
     */
    @OnClick({R.id.iv_photo_publish_preview, R.id.iv_photo_publish_delete})
    public abstract void onViewClicked(View view);

    protected PhotosUploadPreviewViewHolder() {
        super(null, 0);
    }
}
