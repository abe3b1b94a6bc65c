/*
 * Loads tags for a call id and submits chosen Long tag ids for a comment user.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface CallingTagPresenter extends BasePresenter {

    void loadCallingTags(String callId);

    void submitCallingTags(String callId, String commentUserId, List<Long> tagIds);
}
