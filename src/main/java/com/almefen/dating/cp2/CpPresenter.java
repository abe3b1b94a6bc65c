package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpPresenter extends BasePresenter {

    /**
     * Same two ids as CpModel.dressCpRoom, in the same order.
     */
    void requestDressCpRoom(String cpUserId,String toCpId);

    /** Starts an upload and returns its task id; removeUploadTask drops the task of a path. */
    String uploadImage(String path);

    void removeUploadTask(String path);
}
