/*
 * Connects the call-result view to its model so it can submit tags about a call and load that
 * call's result and tag list. Each request reports back through the view. On failure, the base
 * handler runs first, and then the view is told that the submit failed or is given a null tag
 * list.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CallingResultBean;
import com.almefen.dating.bean.calling.TagItemBean;
import com.almefen.dating.room.CallingTagModel;
import com.almefen.dating.room.CallingTagPresenter;
import com.almefen.dating.room.CallingTagView;

import java.util.List;

public class CallingResultPresenter extends BasePresenterImpl<CallingTagView, CallingTagModel>
        implements CallingTagPresenter {

    public CallingResultPresenter(CallingTagView view) {
        super(view);
        model = ModelFactory.getCallingResultInterface();
    }

    @Override
    public void submitCallingTags(String callId, String commentUserId, List<Long> tagIds) {
        model.saveCallingTags(callId, commentUserId, tagIds,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showTagsSubmitted(true);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        view.showTagsSubmitted(false);
                    }
                });
    }

    @Override
    public void loadCallingTags(String callId) {
        // Two handlers are passed: the first receives the call result and the second the tag list.
        // A failure of either one, or an alert on the tag request, calls showCallingTags(null), so
        // the view must accept a null list.
        model.loadCallingResult(callId,
                new BaseDataHandler<CallingResultBean, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(CallingResultBean data) {
                        view.showCallingResult(data);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // A failed result load clears the tag list rather than the result.
                        view.showCallingTags(null);
                    }
                },
                new BaseDataHandler<List<TagItemBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<TagItemBean> data) {
                        view.showCallingTags(data);
                    }

                    @Override
                    public void onAlert() {
                        super.onAlert();
                        view.showCallingTags(null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        view.showCallingTags(null);
                    }
                }
        );
    }

}
