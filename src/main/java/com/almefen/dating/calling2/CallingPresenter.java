package com.almefen.dating.calling2;

import com.almefen.dating.base.BasePresenter;

/**
 * 类描述：通话控制器
 */
public interface CallingPresenter extends BasePresenter {
    /**
     * Every call action takes a single id: the peer's user id or the channel name.
     */
    void createCalling(String userId);

    void denyCalling(String channelName);

    void joinCalling(String channelName, float joinPosition);

    void loadCallingUser(String userId);
}
