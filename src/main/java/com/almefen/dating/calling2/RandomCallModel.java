/*
 * Declares three loads for random matching, each taking no input and only a handler typed to its
 * bean: the random call, the match config and the random message.
 */
package com.almefen.dating.calling2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.RandomCallBean;
import com.almefen.dating.bean.calling.RandomMatchConfigBean;
import com.almefen.dating.bean.calling.RandomMsgBean;

//随机匹配model层接口
public interface RandomCallModel extends BaseModelInterface {
    void loadRandomCall(BaseDataHandler<RandomCallBean, ?> handler);

    void loadRandomMatchConfig(BaseDataHandler<RandomMatchConfigBean, ?> handler);

    void loadRandomMsg(BaseDataHandler<RandomMsgBean, ?> handler);
}
