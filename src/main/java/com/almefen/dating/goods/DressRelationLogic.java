/*
 * Supports sending a decoration to another user: buyDress buys a SKU for a receiver, while
 * getRelationList and searchRelations load candidate recipients from contacts or from a keyword
 * search and turn each user into a RelationUiBean. The two list methods build their callbacks
 * without the dataHandler, so each override reports to dataHandler itself after calling super. A
 * null or empty list becomes an empty list, an alert becomes a failure with an empty message, and
 * an error becomes a failure carrying the exception message or a fixed fallback.
 */
package com.almefen.dating.goods;

import com.almefen.dating.api.DressApi2;
import com.almefen.dating.api.HomeApi;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.bean.search.SearchResultBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.RelationUserBean;
import com.almefen.dating.goods2.RelationModel;

import java.util.ArrayList;
import java.util.List;

public class DressRelationLogic extends BaseLogic implements RelationModel {

    public static DressRelationLogic getInstance() {
        return DressRelationLogicHolder.instance;
    }

    static class DressRelationLogicHolder {
        static DressRelationLogic instance = new DressRelationLogic();
    }

    @Override
    public void buyDress(String skuId, String receiverId, BaseDataHandler<Object, ?> dataHandler) {
        // skuId and receiverId are passed unchanged.
        DressApi2.buyDress(skuId, receiverId, new DataResultCallback<Object>(dataHandler, "装扮购买失败") {
        });
    }

    @Override
    public void getRelationList(int page, int count, BaseDataHandler<List<RelationUiBean>, ?> dataHandler) {
        // UserApi.getContacts takes count before page, the reverse of this method's parameters;
        // for example, page 3, count 20 is sent as 20, 3.
        UserApi.getContacts(count, page, new DataResultCallback<List<RelationUserBean>>() {
            @Override
            public void onSuccess(List<RelationUserBean> data) {
                super.onSuccess(data);
                // A null or empty contact list is reported as a new empty list rather than null,
                // so the handler always receives a list on success.
                if (NullCheckUtils.isNullOrEmpty(data)) {
                    dataHandler.onSuccess(new ArrayList<>());
                } else {
                    List<RelationUiBean> relationUiBeans = new ArrayList<>();
                    for (RelationUserBean relationUserBean : data) {
                        // Each contact keeps its position, and the same eight fields are copied in
                        // the same order as for search results, so both sources yield the same
                        // kind of RelationUiBean.
                        relationUiBeans.add(
                                RelationUiBean.genSendDressUserRelationBean(
                                        relationUserBean.getUserId(),
                                        relationUserBean.getNumber(),
                                        relationUserBean.getNick(),
                                        relationUserBean.getIsVip(),
                                        relationUserBean.getMotto(),
                                        relationUserBean.getAvatar(),
                                        relationUserBean.getAvatarCover(),
                                        relationUserBean.getAge()
                                ));
                    }
                    dataHandler.onSuccess(relationUiBeans);
                }
            }

            @Override
            public void onAlert(BaseBean.AlertBean alertBean) {
                super.onAlert(alertBean);
                // An alert ends the request as a failure with an empty message, so the handler is
                // still told that the load ended.
                dataHandler.onFailed("");
            }

            @Override
            public void onError(int code, Throwable msg) {
                super.onError(code, msg);
                // Uses the exception's message when it has text; otherwise it uses the fixed
                // contacts-list failure text.
                dataHandler.onFailed(NullCheckUtils.isNullOrEmpty(msg.getMessage()) ? "好友列表获取失败" : msg.getMessage());
            }
        });
    }

    @Override
    public void searchRelations(int page, int count, String keyword, BaseDataHandler<List<RelationUiBean>, ?> dataHandler) {
        HomeApi.searchList(page, count, keyword, new DataResultCallback<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean data) {
                super.onSuccess(data);
                // Only the users part of the search result is used; null or empty users give an
                // empty list.
                if (NullCheckUtils.isNullOrEmpty(data.getUsers())) {
                    dataHandler.onSuccess(new ArrayList<>());
                } else {
                    List<RelationUiBean> relationUiBeans = new ArrayList<>();
                    for (BaseUserBean userBean : data.getUsers()) {
                        relationUiBeans.add(
                                RelationUiBean.genSendDressUserRelationBean(
                                        userBean.getUserId(),
                                        userBean.getNumber(),
                                        userBean.getNick(),
                                        userBean.getIsVip(),
                                        userBean.getMotto(),
                                        userBean.getAvatar(),
                                        userBean.getAvatarCover(),
                                        userBean.getAge()
                                ));
                    }
                    dataHandler.onSuccess(relationUiBeans);
                }
            }

            @Override
            public void onAlert(BaseBean.AlertBean alertBean) {
                super.onAlert(alertBean);
                // As on the contacts path, an alert becomes a failure with an empty message.
                dataHandler.onFailed("");
            }

            @Override
            public void onError(int code, Throwable msg) {
                super.onError(code, msg);
                // Follows the same fallback rule as the contacts error path, but with the search
                // failure text.
                dataHandler.onFailed(NullCheckUtils.isNullOrEmpty(msg.getMessage()) ? "搜索结果获取失败" : msg.getMessage());
            }
        });
    }
}
