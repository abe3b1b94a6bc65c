/*
 * Keeps conversations ordered by order key, largest first, and applies batched updates through
 * updateConversations: full refresh, append, insert, removal, and change that moves a row to its
 * new sorted spot. Each bean is wrapped with the VH_CODE_CONVERSATION_LIST type, and rows are
 * located with findConversationPosition and findInsertPosition before the base class's list
 * operations are called. A failed position lookup during insert or change is reported through
 * UploadReporter, logged, and that conversation is skipped.
 */
package com.almefen.dating.adapter.im;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ConversationListBean;
import com.almefen.dating.enumeration.ENotifyConvType;
import com.almefen.dating.page.vh.ConversationViewHolder;
import com.almefen.dating.util.stats.UploadReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListAdapter extends BaseMultiListAdapter {

    private ConversationViewHolder.ConversationActionListener onMsgClickListener;

    public ConversationListAdapter(Context context, List<MultiListItemDataWrapper> dataWrapperList, RecyclerView rvContent) {
        super(context, rvContent);
        setDataWrapperList(dataWrapperList);
    }

    /**
     * Linear scan for the row whose bean has this convId, skipping rows of other types; returns -1
     * for an empty id, an empty list or no match, and the first match when ids repeat.
     */
    private int findConversationPosition(String convId) {
        if (NullCheckUtils.isNullOrEmpty(convId)) {
            return -1;
        }
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return -1;
        }

        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            Object data = wrapper.getData();
            if (data instanceof ConversationListBean && convId.equals(((ConversationListBean) data).getConvId())) {
                return dataWrapperList.indexOf(wrapper);
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first conversation whose orderKey is less than or equal to the new
     * one, which keeps the list descending and places ties before existing entries. With keys [9,
     * 5, 2]: a new key of 5 gives 1, 10 gives 0, and 1 gives 3, the list size. An empty list gives
     * 0; only a null bean gives -1.
     */
    private int findInsertPosition(ConversationListBean newData) {
        if (newData == null) {
            return -1;
        }
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return 0;
        }
        for (MultiListItemDataWrapper current : dataWrapperList) {
            Object data = current.getData();
            if (data instanceof ConversationListBean) {
                if (newData.getOrderKey() >= ((ConversationListBean) data).getOrderKey()) {
                    return dataWrapperList.indexOf(current);
                }
            }
        }
        return dataWrapperList.size();
    }

    /**
     * Wraps every bean with the conversation holder type; conversations must be non-null because
     * it is iterated directly.
     */
    private List<MultiListItemDataWrapper> toDataWrappers(List<ConversationListBean> conversations) {
        List<MultiListItemDataWrapper> resultList = new ArrayList<>();
        for (ConversationListBean conversation : conversations) {
            resultList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_CONVERSATION_LIST.ordinal(), conversation));
        }
        return resultList;
    }

    /**
     * Synchronized, so two calls on this adapter never interleave their lookups and edits; the
     * CHANGE branch re-enters through INSERT, which Java's reentrant monitor allows. type must be
     * non-null, because switching on a null enum throws NullPointerException.
     */
    public synchronized void updateConversations(List<ConversationListBean> conversations, ENotifyConvType type) {
        switch (type) {
            case REFRESH:
                refreshData(toDataWrappers(conversations));
                break;

            case LOAD_MORE:
                addData(toDataWrappers(conversations));
                break;

            case INSERT: {
                if (NullCheckUtils.isNullOrEmpty(conversations)) {
                    return;
                }
                for (ConversationListBean conversation : conversations) {
                    // 当前会话插入位置
                    int pos = findInsertPosition(conversation);
                    // A negative position comes only from a null bean, since findInsertPosition
                    // otherwise returns 0 or more.
                    if (pos < 0) {
                        UploadReporter.reportIllegalDataPair(
                                "会话未读未展示",
                                "新会话插入 计算位置结果非法 pos = "
                                        + pos
                                        + " 当前会话数量 dataWrapperList.size() = "
                                        + dataWrapperList.size()
                        );
                        Logger.wtf("type = " + type + " 位置结果不合法");
                        continue;
                    }
                    // Each bean is inserted before the next one's position is computed against the
                    // updated list, so the whole batch lands in sorted order whatever order it
                    // arrives in.
                    insertData(
                            pos,
                            toDataWrappers(
                                    Collections.singletonList(conversation)
                            )
                    );
                    // 插入到首位时，RecyclerView 滑动到顶部
                    if (
                            pos == 0 // 首位
                                    && recyclerView != null
                                    && !recyclerView.canScrollHorizontally(-1) // 未滚动
                    ) {
                        // The scroll happens only for a row inserted at index 0, and only while
                        // recyclerView is set and reports that it cannot scroll horizontally
                        // toward the start.
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
            break;

            case REMOVE: {
                if (NullCheckUtils.isNullOrEmpty(conversations)) {
                    return;
                }
                if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
                    return;
                }
                // Positions are looked up again for each bean because every removal shifts later
                // rows up by one; conversations not in the list are skipped silently.
                for (ConversationListBean conversation : conversations) {
                    // 当前会话位置
                    int pos = findConversationPosition(conversation.getConvId());
                    if (pos < 0) {
                        continue;
                    }
                    removeData(pos);
                }
            }
            break;

            case CHANGE: {
                if (NullCheckUtils.isNullOrEmpty(conversations)) {
                    return;
                }
                // With no rows there is nothing to move, so the batch is treated as new
                // conversations through the INSERT case.
                if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
                    // 列表为空时按新增处理
                    updateConversations(conversations, ENotifyConvType.INSERT);
                    return;
                }
                for (ConversationListBean conversation : conversations) {
                    // 当前会话位置
                    int pos = findConversationPosition(conversation.getConvId());
                    if (pos < 0) {
                        UploadReporter.reportIllegalDataPair(
                                "会话未读未展示",
                                "会话变更时，获取会话当前位置索引结果非法 pos = "
                                        + pos
                                        + " 当前会话数量 dataWrapperList.size() = "
                                        + dataWrapperList.size()
                        );
                        Logger.wtf("type = " + type + " 位置结果不合法");
                        continue;
                    }
                    // 更新后会话插入位置
                    int insertPos = findInsertPosition(conversation);
                    if (insertPos < 0) {
                        UploadReporter.reportIllegalDataPair(
                                "会话未读未展示",
                                "会话变更时，获取会话插入位置索引结果非法 insertPos = "
                                        + insertPos
                                        + " 当前会话数量 dataWrapperList.size() = "
                                        + dataWrapperList.size()
                        );
                        Logger.wtf("type = " + type + " 位置结果不合法");
                        continue;
                    }
                    moveDataWithNewData(pos, insertPos, conversation);
                }
            }
            break;
        }
    }

    public void setOnMsgClickListener(ConversationViewHolder.ConversationActionListener onMsgClickListener) {
        this.onMsgClickListener = onMsgClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        ViewHolderDictionary itemTypeEnum = ViewHolderDictionary.values()[itemType];

        switch (itemTypeEnum) {
            case VH_CODE_CONVERSATION_LIST:
                final ConversationViewHolder conversationViewHolder = new ConversationViewHolder(parent);
                // The listener is handed to the holder only when the holder is created, and this
                // adapter never passes a later value to holders that already exist, so
                // setOnMsgClickListener must run before rows are laid out.
                if (onMsgClickListener != null) {
                    conversationViewHolder.setListener(onMsgClickListener);
                } else {
                    Logger.attention(TAG, "onMsgClickListener is null");
                }
                return conversationViewHolder;

            default:
                break;
        }

        return super.onCreateViewHolder(parent, itemType);
    }
}
