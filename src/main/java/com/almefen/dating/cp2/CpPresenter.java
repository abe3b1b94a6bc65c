package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpPresenter extends BasePresenter {

    /**
     * Same title and background as CpModel.dressCpRoom, in the same order.
     */
    void requestDressCpRoom(String title,String background);

    /** Starts an upload and returns its task id; removeUploadTask drops the task of a path. */
    String uploadImage(String path);

    void removeUploadTask(String path);
}
