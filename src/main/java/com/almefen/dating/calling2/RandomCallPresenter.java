/*
 * Three no-argument triggers for random matching: the message, the call and the match config.
 */
package com.almefen.dating.calling2;

import com.almefen.dating.base.BasePresenter;

public interface RandomCallPresenter extends BasePresenter {

    /**
     * 开始手气匹配
     */
    void loadRandomMsg();

    /**
     * 开始随机通话
     */
    void loadRandomCall();

    /**
     * 获取匹配配置
     */
    void loadRandomMatchConfig();
}
