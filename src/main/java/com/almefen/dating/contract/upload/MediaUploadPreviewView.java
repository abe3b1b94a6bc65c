package com.almefen.dating.contract.upload;

import com.almefen.dating.base.BaseView;

/**
 * Adds nothing to BaseView beyond binding it to MediaUploadPreviewPresenter.
 */
public interface MediaUploadPreviewView extends BaseView<MediaUploadPreviewPresenter> {

}
