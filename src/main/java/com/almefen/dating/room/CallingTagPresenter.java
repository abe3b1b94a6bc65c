package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface CallingTagPresenter extends BasePresenter {

    void loadCallingTags(String userId);

    /**
     * Same arguments as CallingTagModel.saveCallingTags, without the handler.
     */
    void submitCallingTags(String userId, String callingId, List<Long> tagIds);
}
