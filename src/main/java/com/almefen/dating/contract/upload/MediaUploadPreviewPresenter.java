package com.almefen.dating.contract.upload;

import com.almefen.dating.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; serves as MediaUploadPreviewView's type argument.
 */
public interface MediaUploadPreviewPresenter extends BasePresenter {

}
