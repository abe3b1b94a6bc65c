/*
 * A pair of callbacks for pausing and resuming animations; BaseViewHolder implements both as empty
 * defaults.
 */
package com.almefen.dating.base.base.interfaces;

public interface SvgaEventCallback {

    /**
     * 在动画暂停时需要做的动作
     */
    void onAnimPause();

    /**
     * 在动画恢复时需要做的
     */
    void onAnimResume();
}
