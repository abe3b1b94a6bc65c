/*
 * Shows picked pictures in a three-column vertical grid, with an add-button item at the end while
 * there is room, and keeps a list of upload tasks beside them. Pictures arrive through the
 * listener from getOnMediaSelectListener, which drops duplicates and trims to the free slots
 * before addMedia inserts each one in front of the add button. addMedia also asks the
 * OnNinePicEventListener for a task key. Deleting, dragging and dropping failed tasks change the
 * adapter list and uploadTasks together. Outside code reports results by task id through
 * markTaskSuccess and markTaskFailed and reads the combined status and keys. After each change the
 * grid's height is set explicitly from its row count.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.adapter.NinePicListAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.DraggableItemTouchCallback;
import com.almefen.dating.base.interfaces.ItemTouchStatus;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.NinePicBean;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.page.vh.NinePicItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选取图片及展示图片的组件
 */
public class NinePicView
        extends RecyclerView
        implements ItemTouchStatus {

    /**
     * Holds NinePicBean items wrapped as NINE_PIC_VIEW_ITEM. An add-button bean,
     * NinePicBean(true), sits at the end while the picture count is below maxSelectCount, so
     * getItemCount can exceed getPicCount by one.
     */
    private NinePicListAdapter adapter;
    /**
     * Height of one grid row, multiplied by the row count in updateHeight.
     */
    private float itemHeight;
    /**
     * 允许的最大选择数目
     */
    private int maxSelectCount = 9;
    /**
     * 图片选择回调
     */
    private BaseFragment.OnMediaSelectListener mediaSelectListener;
    /**
     * Required for adding pictures: addMedia does nothing while it is null, and onPreview ignores
     * taps.
     */
    private OnNinePicEventListener eventListener;

    /**
     * 上传的任务列表
     */
    private final List<UploadTaskStateBean> uploadTasks = new ArrayList<>();

    public NinePicView(@NonNull final Context context) {
        super(context);
        init();
    }

    public NinePicView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NinePicView(@NonNull final Context context,
                       @Nullable final AttributeSet attrs,
                       final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Row height must be loaded before updateHeight runs further down.
        itemHeight = this.getContext().getResources().getDimension(R.dimen.dp_112);
        this.adapter = new NinePicListAdapter(this.getContext(), this);
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        this.setLayoutManager(manager);
        this.setAdapter(adapter);
        // Starts with no pictures and only the add button.
        this.adapter.refreshData(this.buildDataWrappers(null, true));
        // Passes this view to the drag callback as its ItemTouchStatus, so item moves can reach
        // onItemMove.
        new ItemTouchHelper(new DraggableItemTouchCallback(this)).attachToRecyclerView(this);
        updateHeight();
        this.adapter.setListener(new NinePicItemViewHolder.NinePicActionListener() {
            @Override
            public void onDelete(final int position, final NinePicBean ninePicBean) {
                // Removes the item first, then reports the same position to the listener.
                removeMedia(position, ninePicBean.getLocalMedia());
                if (eventListener != null) {
                    eventListener.onItemRemoved(position, ninePicBean);
                }
            }

            @Override
            public void onPreview(final NinePicBean ninePicBean) {
                if (eventListener == null) {
                    return;
                }
                // The add button opens selection with the current pictures. Any other item goes to
                // onItemPreview.
                if (ninePicBean.isAddBtn()) {
                    if (adapter != null) {
                        eventListener.onSelect(adapter.getLocalMediaList());
                    }

                } else {
                    eventListener.onItemPreview(ninePicBean);
                }
            }
        });
        this.initMediaSelectListener();
    }

    private void initMediaSelectListener() {
        mediaSelectListener = selectList -> {
            // Leaves at once when the grid is already full; no new selection is then accepted.
            final int count = adapter.getPicCount();
            if (count >= maxSelectCount) {
                return;
            }
            final List<LocalMedia> currentMedias;
            if (adapter != null) {
                currentMedias = adapter.getLocalMediaList();
            } else {
                currentMedias = new ArrayList<>();
            }
            //相同的图片不上传
            if (!NullCheckUtils.isNullOrEmpty(currentMedias)) {
                // For each current picture, removes the first selected item with the same path.
                // The break leaves the inner loop right after the removal, before its iterator
                // would advance over the changed list, so only one duplicate per current picture
                // is dropped.
                for (final LocalMedia localMedia : currentMedias) {
                    for (final LocalMedia media : selectList) {
                        if (media.getPath()
                                .equals(localMedia.getPath())) {
                            selectList.remove(media);
                            break;
                        }
                    }
                }
            }
            //可能会选择多张图片，所以需要遍历
            final List<LocalMedia> temp;
            // Keeps only as many as fit. Example: max 9, 7 shown, 4 new selected: subList(0, 2)
            // adds the first two.
            if (selectList.size() + count > maxSelectCount) {
                temp = selectList.subList(0, maxSelectCount - count);
            } else {
                temp = selectList;
            }
            for (final LocalMedia media : temp) {
                addMedia(media);
            }
        };
    }

    /**
     * 添加图片
     */
    private void addMedia(final LocalMedia localMedia) {
        if (adapter == null) {
            return;
        }
        if (eventListener == null) {
            return;
        }
        if (localMedia == null) {
            return;
        }
        final int mediaCount = this.adapter.getPicCount();
        final int total = adapter.getItemCount();
        if (mediaCount >= maxSelectCount) {
            return;
        }
        // tail is true when an add button follows the pictures. New pictures then go in front of
        // it, at total - 1; without one they go at the end.
        final boolean tail = total > mediaCount;
        final int position = tail ? total - 1 : total;
        this.adapter.insertData(position, Collections.singletonList(new MultiListItemDataWrapper<>(
                ViewHolderDictionary.NINE_PIC_VIEW_ITEM,
                new NinePicBean(localMedia)
        )));
        // Uses the counts from before the insert. Example with max 9: 8 pictures plus add button
        // gives total 9; the picture goes in at 8, and the now-last add button is removed because
        // the grid is full.
        if (total == maxSelectCount && tail) {
            this.adapter.removeData(this.adapter.getItemCount() - 1);
        }
        updateHeight();
        final String key = eventListener.createTaskKey(localMedia);
        //增加一个任务项
        if (!NullCheckUtils.isNullOrEmpty(key)) {
            // The task goes at the picture's position, capped at the list size. A picture whose
            // key is null or empty gets no task, so later tasks can sit at lower indices than
            // their pictures.
            uploadTasks.add(Math.min(position, uploadTasks.size()), new UploadTaskStateBean(key, localMedia.getPath()));
        }
    }

    /**
     * 移除删除的图片和上传任务
     *
     * @param position   需要删除的图片位置
     * @param localMedia 参数删除的内容
     */
    private void removeMedia(final int position, final LocalMedia localMedia) {
        adapter.removeData(position);
        updateHeight();
        if (!NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            // Only the first task whose path matches is removed; the break leaves the loop right
            // after the removal.
            for (final UploadTaskStateBean uploadTask : uploadTasks) {
                if (localMedia.getPath()
                        .equals(uploadTask.getPath())) {
                    uploadTasks.remove(uploadTask);
                    break;
                }
            }
        }
        final List<MultiListItemDataWrapper> list = adapter.getDataWrapperList();
        final MultiListItemDataWrapper temp = list.isEmpty() ? null : list.get(list.size() - 1);
        // If the last item is already an add button or not a picture, nothing more is needed. An
        // empty list or a trailing picture gets an add button appended.
        if (temp != null && (!(temp.getData() instanceof NinePicBean)
                || ((NinePicBean) temp.getData()).isAddBtn())) {
            return;
        }
        adapter.addData(Collections.singletonList(new MultiListItemDataWrapper<>(
                ViewHolderDictionary.NINE_PIC_VIEW_ITEM,
                new NinePicBean(true)
        )));
        updateHeight();
    }

    /**
     * 更新组件大小
     */
    private void updateHeight() {
        if (adapter == null) {
            return;
        }
        final int itemCount = adapter.getItemCount();
        // Rows are the item count divided by three, rounded up. Example: 4 items give 2 rows, so
        // the height is 2 * itemHeight.
        int line = itemCount / 3;
        if (itemCount % 3 > 0) {
            line++;
        }
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Before the view has layout params, new ones are made with match-parent width, so the
        // height can still be set.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        params.height = (int) (line * itemHeight);
        this.setLayoutParams(params);
    }

    private List<MultiListItemDataWrapper> buildDataWrappers(final List<NinePicBean> beans, final boolean add) {
        final List<MultiListItemDataWrapper> dataWrappers = new ArrayList<>();
        if (!NullCheckUtils.isNullOrEmpty(beans)) {
            for (final NinePicBean ninePicBean : beans) {
                dataWrappers.add(
                        new MultiListItemDataWrapper<>(
                                ViewHolderDictionary.NINE_PIC_VIEW_ITEM,
                                ninePicBean
                        )
                );
            }
        }
        if (add) {
            // The add button always goes after the given beans.
            dataWrappers.add(new MultiListItemDataWrapper<>(
                    ViewHolderDictionary.NINE_PIC_VIEW_ITEM,
                    new NinePicBean(true)
            ));
        }
        return dataWrappers;
    }

    public void setOnNinePicEventListener(final OnNinePicEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setMaxSelectCount(final int maxSelectCount) {
        // Only stores the limit; items already shown are not trimmed here.
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * 移除上传失败的任务及其对应的图片
     */
    public void retryFailedTasks() {
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return;
        }
        if (!isAttachedToWindow()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.getPicCount() <= 0) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(adapter.getDataWrapperList())) {
            return;
        }
        // Walks uploadTasks from the end, so remove(i) only shifts tasks that have already been
        // visited.
        int i = uploadTasks.size();
        boolean removed = false;
        while (i > 0) {
            i--;
            final UploadTaskStateBean taskItem = uploadTasks.get(i);
            if (!taskItem.isFailed()) {
                continue;
            }
            //从列表中移除失败任务对应的图片
            MultiListItemDataWrapper temp = null;
            // Finds the first picture whose path matches the failed task.
            for (final MultiListItemDataWrapper dataWrapper : adapter.getDataWrapperList()) {
                if (dataWrapper.getVhCode() != ViewHolderDictionary.NINE_PIC_VIEW_ITEM.ordinal()) {
                    continue;
                }
                if (!(dataWrapper.getData() instanceof NinePicBean)) {
                    continue;
                }
                final NinePicBean entry = (NinePicBean) dataWrapper.getData();
                if (!taskItem.isSame(entry.getLocalMedia().getPath())) {
                    continue;
                }
                temp = dataWrapper;
                break;
            }
            if (temp != null) {
                adapter.removeData(adapter.getDataWrapperList()
                        .indexOf(temp));
                removed = true;
            }
            // The failed task is dropped even when no picture matched it.
            uploadTasks.remove(i);
        }
        if (!removed) {
            return;
        }
        final List<MultiListItemDataWrapper> list = adapter.getDataWrapperList();
        final MultiListItemDataWrapper last = list.isEmpty() ? null : list.get(list.size() - 1);
        // After a removal the grid has room again, so an add button is appended when the list is
        // empty or ends in a picture.
        if (last == null || (last.getData() instanceof NinePicBean
                && !((NinePicBean) last.getData()).isAddBtn())) {
            adapter.addData(Collections.singletonList(new MultiListItemDataWrapper<>(
                    ViewHolderDictionary.NINE_PIC_VIEW_ITEM,
                    new NinePicBean(true)
            )));
        }
        updateHeight();
    }

    public boolean hasMedia() {
        return adapter != null && adapter.getPicCount() > 0;
    }

    /**
     * 标记上传任务成功
     *
     * @param taskId 上传任务的id
     * @param key    上传后的标识
     * @return 是否更新成功
     */
    public boolean markTaskSuccess(final String taskId, final String key) {
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return false;
        }
        if (!isAttachedToWindow()) {
            return false;
        }
        if (NullCheckUtils.isNullOrEmpty(taskId) || NullCheckUtils.isNullOrEmpty(key)) {
            return false;
        }
        // Only the first task with this id is marked.
        for (final UploadTaskStateBean uploadTask : uploadTasks) {
            if (taskId.equals(uploadTask.getTaskId())) {
                uploadTask.taskSuccess(key);
                return true;
            }
        }
        return false;
    }

    /**
     * 重新开始上传之后标记为开始上传状态
     */
    public void restartFailedTasks() {
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return;
        }
        if (!isAttachedToWindow()) {
            return;
        }
        if (eventListener == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.getPicCount() <= 0) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(adapter.getDataWrapperList())) {
            return;
        }
        for (final UploadTaskStateBean uploadTask : uploadTasks) {
            if (!uploadTask.isFailed()) {
                continue;
            }
            //重新上传图片且列表中显示出来
            for (final MultiListItemDataWrapper dataWrapper : adapter.getDataWrapperList()) {
                if (dataWrapper.getVhCode() != ViewHolderDictionary.NINE_PIC_VIEW_ITEM.ordinal()) {
                    continue;
                }
                if (!(dataWrapper.getData() instanceof NinePicBean)) {
                    continue;
                }
                final NinePicBean entry = (NinePicBean) dataWrapper.getData();
                // No break here: every picture matching the task restarts it, each time with a
                // fresh key from createTaskKey.
                if (entry.getLocalMedia() == null || !uploadTask.isSame(entry.getLocalMedia().getPath())) {
                    continue;
                }
                uploadTask.taskStart(eventListener.createTaskKey(entry.getLocalMedia()));
            }
        }
    }

    /**
     * 获取当前上传的状态
     * 返回第一个未成功任务的状态
     * 全部上传成功才返回上传成功
     */
    public EUploadStatus getUploadStatus() {
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return EUploadStatus.NOT_START;
        }
        // Returns the first status that is not SUCCESS, in list order. SUCCESS comes back only
        // when every task has succeeded. An empty list gives NOT_START.
        for (final UploadTaskStateBean uploadTask : uploadTasks) {
            final EUploadStatus uploadStatus = uploadTask.getStatus();
            switch (uploadStatus) {
                case FAILED:
                case UPLOADING:
                case NOT_START:
                    return uploadStatus;
                case SUCCESS:
                    break;
                default:
                    // Any other status value also counts as NOT_START.
                    return EUploadStatus.NOT_START;
            }
        }
        return EUploadStatus.SUCCESS;
    }

    public boolean markTaskFailed(final String taskId, final String errMsg) {
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return false;
        }
        if (!isAttachedToWindow()) {
            return false;
        }
        if (NullCheckUtils.isNullOrEmpty(taskId)) {
            return false;
        }
        for (final UploadTaskStateBean entry : uploadTasks) {
            if (taskId.equals(entry.getTaskId())) {
                entry.taskFailed(errMsg);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取上传任务的key
     *
     * @return key组成的list
     */
    public ArrayList<String> getKeyArrayList() {
        final ArrayList<String> keys = new ArrayList<>();
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return keys;
        }
        for (final UploadTaskStateBean uploadTask : uploadTasks) {
            // One key per task, in task order.
            keys.add(uploadTask.getKey());
        }
        return keys;
    }

    /**
     * 获取以逗号分割的key列表
     */
    public String getKeyList() {
        if (NullCheckUtils.isNullOrEmpty(uploadTasks)) {
            return "";
        }
        String result = "";
        for (final UploadTaskStateBean uploadTaskBean : uploadTasks) {
            // A separator goes after every key except the last. Example: keys a, b, c give
            // "a,b,c".
            final String tag = uploadTasks.indexOf(uploadTaskBean) == uploadTasks.size() - 1
                    ? ""
                    : ",";
            result = result + uploadTaskBean.getKey() + tag;
        }
        return result;
    }

    public int getMediaCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getPicCount();
    }

    public BaseFragment.OnMediaSelectListener getOnMediaSelectListener() {
        return mediaSelectListener;
    }

    @Override
    public boolean onItemMove(final int fromPosition, final int toPosition) {
        if (adapter == null) {
            return false;
        }
        // Positions are checked against the task list, not the adapter. A position equal to the
        // task count passes this check, and an empty task list blocks every move.
        if (fromPosition < 0 || toPosition < 0 || NullCheckUtils.isNullOrEmpty(uploadTasks) || fromPosition > uploadTasks.size() || toPosition > uploadTasks.size()) {
            Logger.wtf("NinePicView->onItemMove",
                    "fromPosition或toPosition不合法 from = " + fromPosition + " to = " + toPosition
            );
            return false;
        }
        // The adapter moves first; the task list follows only if the adapter accepted the move, so
        // both keep the same order.
        final boolean result = adapter.onItemMove(fromPosition, toPosition);
        if (!result) {
            return false;
        }
        final UploadTaskStateBean entry = uploadTasks.get(fromPosition);
        uploadTasks.remove(fromPosition);
        uploadTasks.add(toPosition, entry);
        return true;
    }


    /**
     * 图片编辑事件回调
     */
    public interface OnNinePicEventListener {
        /**
         * 图片从列表中移除后回调
         *
         * @param currentIndex 图片的index
         * @param currentItem  图片
         */
        void onItemRemoved(final int currentIndex, final NinePicBean currentItem);

        /**
         * 点击加号后回调
         */
        void onSelect(final List<LocalMedia> localMedias);

        /**
         * 点击非加号图片时回调
         *
         * @param ninePicBean 当前点击的图片
         */
        void onItemPreview(final NinePicBean ninePicBean);

        /**
         * 创建图片上传任务，返回任务标识
         */
        String createTaskKey(final LocalMedia uploadInfo);
    }

}
