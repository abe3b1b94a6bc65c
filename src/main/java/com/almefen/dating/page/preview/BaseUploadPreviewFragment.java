/*
 * Abstract base for fragments that preview media and upload it: it holds the clear and upload
 * listeners a host sets, creates the UploadPreviewPresenter during init, and leaves status
 * reporting and retry to subclasses. Subclasses call super.init first, so the presenter exists
 * before they start uploads. finishHost closes the hosting activity.
 */
package com.almefen.dating.page.preview;

import android.view.View;

import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.interfaces.OnMediaUploadListener;
import com.almefen.dating.contract.upload.MediaUploadPreviewPresenter;
import com.almefen.dating.contract.upload.MediaUploadPreviewView;
import com.almefen.dating.enumeration.EUploadStatus;

public abstract class BaseUploadPreviewFragment extends BaseFragment<MediaUploadPreviewPresenter> implements MediaUploadPreviewView {

    /**
     * Called when the user clears the previewed media.
     */
    protected ClearListener clearListener;
    /**
     * Told the upload progress and outcome by subclasses.
     */
    protected OnMediaUploadListener uploadListener;


    public interface ClearListener {
        void onClear();
    }

    /**
     * Each subclass folds its own upload tasks into one overall status.
     */
    public abstract EUploadStatus getUploadStatus();

    public abstract void retryFailedUploads();


    /*
     *********************************************************  public methods
     */

    public void finishHost() {
        activity.finish();
    }

    public void setClearListener(ClearListener listener) {
        clearListener = listener;
    }

    public void setUploadListener(OnMediaUploadListener listener) {
        uploadListener = listener;
    }


    /*
     *********************************************************  lifecycle methods
     */

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // Created during init, so subclasses that call super.init first can use mPresenter in the
        // rest of their init and in later callbacks.
        mPresenter = new UploadPreviewPresenter(this);
    }

}
