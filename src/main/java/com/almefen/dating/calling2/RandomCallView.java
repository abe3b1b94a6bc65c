/*
 * Receives random-matching results: config, call and message arrive as beans, while message and
 * call failures have their own no-argument callbacks and the config has none.
 */
package com.almefen.dating.calling2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.calling.RandomCallBean;
import com.almefen.dating.bean.calling.RandomMatchConfigBean;
import com.almefen.dating.bean.calling.RandomMsgBean;

public interface RandomCallView extends BaseView<RandomCallPresenter> {

    void showMatchConfig(RandomMatchConfigBean matchConfigBean);

    void showRandomCall(RandomCallBean randomCallBean);

    void showRandomMsg(RandomMsgBean randomDataBean);

    void showRandomMsgFailed();

    void showRandomCallFailed();
}
