/*
 * Keeps two lists of string ids in a lazily created singleton: a pending list that callers add to,
 * remove from and clear, and a recorded list that each newly pending id is also copied into. The
 * recorded list shrinks only through removeRecorded, so clearing or removing pending ids leaves
 * that history in place.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.base.util.NullCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ID管理器
 * 维护待处理ID和已记录ID两个集合
 */
public class PendingIdRegistry {
    private static PendingIdRegistry instance;
    private final List<String> pendingIds = new ArrayList<>();
    private final List<String> recordedIds = new ArrayList<>();

    /**
     * Created on first call; reset drops the instance, so the next call builds an empty registry.
     */
    public static PendingIdRegistry getInstance() {
        if (instance == null) {
            instance = new PendingIdRegistry();
        }
        return instance;
    }

    /**
     * 记录ID（线程安全，已记录的不重复添加）
     * @param id 待记录的ID
     */
    private void recordId(String id) {
        if (NullCheckUtils.isNullOrEmpty(id)) return;
        // Called while addPendingId holds the pendingIds lock, so the two locks are taken in
        // pending-then-recorded order.
        synchronized (recordedIds) {
            if (!recordedIds.contains(id)) {
                recordedIds.add(id);
            }
        }
    }

    /**
     * 添加ID到待处理集合并记录（线程安全，已在待处理集合中的不重复添加）
     * @param id 待添加的ID
     */
    public void addPendingId(String id) {
        synchronized (pendingIds) {
            if (NullCheckUtils.isNullOrEmpty(id)) {
                return;
            }
            // Duplicates return early, so recordId only sees ids new to the pending list; an id
            // that is removed from pending and added again is already recorded and stays single.
            if(pendingIds.contains(id)){
                return;
            }
            pendingIds.add(id);
            recordId(id);
        }
    }

    /**
     * 清空待处理ID集合（线程安全）
     */
    public void clearPendingIds() {
        synchronized (pendingIds) {
            pendingIds.clear();
        }
    }

    /**
     * 检查是否为待处理ID
     */
    public boolean isPending(String id) {
        // contains compares with equals and scans the whole list.
        return pendingIds.contains(id);
    }

    /**
     * 检查是否为已记录ID
     */
    public boolean isRecorded(String id) {
        return recordedIds.contains(id);
    }

    /**
     * 移除已记录ID
     * @param id 待移除的ID
     */
    public void removeRecorded(String id) {
        if (NullCheckUtils.isNullOrEmpty(id)) {
            return;
        }
        synchronized (recordedIds) {
            recordedIds.remove(id);
        }
    }

    /**
     * 清空待处理ID集合（线程安全）
     * 清空单例数据,请慎重使用
     */
    public void reset() {
        // Only pending ids are cleared; the recorded list stays with the discarded instance, and
        // code holding the old reference keeps using it while getInstance hands out a new one.
        synchronized (pendingIds) {
            pendingIds.clear();
            instance = null;
        }
    }
    /**
     * 移除待处理ID（线程安全）
     * @param id 待移除的ID
     */
    public void removePending(String id) {
        synchronized (pendingIds) {
            if (NullCheckUtils.isNullOrEmpty(id)) return;
            pendingIds.remove(id);
        }

    }

}
