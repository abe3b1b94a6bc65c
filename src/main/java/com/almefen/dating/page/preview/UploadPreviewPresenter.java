/*
 * Presenter for upload-preview views: it hands the view to BasePresenterImpl and takes its model
 * from ModelFactory, adding no logic of its own.
 */
package com.almefen.dating.page.preview;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.contract.upload.MediaUploadPreviewPresenter;
import com.almefen.dating.contract.upload.MediaUploadPreviewView;

public class UploadPreviewPresenter extends BasePresenterImpl<MediaUploadPreviewView, Object> implements MediaUploadPreviewPresenter {

    public UploadPreviewPresenter(MediaUploadPreviewView view) {
        super(view);
        model = ModelFactory.getMediaUploadPreviewInterface();
    }
}
