/*
 * Carries the id of the intention to delete as a long.
 */
package com.almefen.dating.bean.event;

/**
 * 意向删除事件
 */
public class IntentionDeleteEvent {

    private long intentionId;

    public IntentionDeleteEvent(long intentionId) {
        this.intentionId = intentionId;
    }

    public long getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(long intentionId) {
        this.intentionId = intentionId;
    }

    @Override
    public String toString() {
        // The numeric id is wrapped in quotes, for example intentionId='42'.
        return "\nIntentionDeleteEvent{" +
                "\nintentionId='" + intentionId + '\'' +
                '}';
    }
}
