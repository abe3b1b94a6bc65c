package com.almefen.dating.calling2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CallingCreateBean;
import com.almefen.dating.bean.calling.JoinCallingBean;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.List;

/**
 * 类描述：通话数据model
 */
public interface CallingModel extends BaseModelInterface {

    /**
     * Users come back as a list of base user beans, keyed only by the user id.
     */
    void loadCallingUsers(String userId, BaseDataHandler<List<BaseUserBean>, ?> handler);

    void createCalling(String userId, BaseDataHandler<CallingCreateBean, ?> handler);

    void joinCalling(String channelName, float joinPosition, BaseDataHandler<JoinCallingBean, ?> handler);

    /**
     * The handler here is a raw type, so its result is not checked against any bean type at
     * compile time.
     */
    void denyCalling(String channelName, BaseDataHandler handler);
}
