package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.calling.CallingResultBean;
import com.almefen.dating.bean.calling.TagItemBean;

import java.util.List;

public interface CallingTagView extends BaseView<CallingTagPresenter> {

    void showCallingResult(CallingResultBean callingResultBean);

    void showCallingTags(List<TagItemBean> tagItemBeanList);

    /**
     * Success and failure of the submission come through this one call with a boolean.
     */
    void showTagsSubmitted(boolean success);
}
