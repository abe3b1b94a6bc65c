/*
 * Loads a call's result and tag items by call id, and saves chosen tag ids against that call.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CallingResultBean;
import com.almefen.dating.bean.calling.TagItemBean;

import java.util.List;

public interface CallingTagModel extends BaseModelInterface {

    /**
     * One call feeds two handlers: one for the result bean, one for the tag list.
     */
    void loadCallingResult(String callId, BaseDataHandler<CallingResultBean, ?> handler,
                             BaseDataHandler<List<TagItemBean>, ?> tagHandler);

    void saveCallingTags(String callId, String commentUserId, List<Long> tagIds, BaseDataHandler<Object, ?> handler);
}
