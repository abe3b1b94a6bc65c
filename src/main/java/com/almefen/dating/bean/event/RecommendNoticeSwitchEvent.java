/*
 * Carries whether the recommendation notice switch is on; it is set at construction and can be
 * changed with setRecommendOn.
 */
package com.almefen.dating.bean.event;

public class RecommendNoticeSwitchEvent {

    private boolean isRecommendOn;

    public RecommendNoticeSwitchEvent(boolean isRecommendOn) {
        this.isRecommendOn = isRecommendOn;
    }

    public boolean isRecommendOn() {
        return isRecommendOn;
    }

    public void setRecommendOn(boolean recommendOn) {
        isRecommendOn = recommendOn;
    }

    @Override
    public String toString() {
        return "\nRecommendNoticeSwitchEvent{" +
                "\nisRecommendOn=" + isRecommendOn +
                '}';
    }
}
