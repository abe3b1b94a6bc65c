/*
 * Model contract for verification: it fetches tips, fetches a config from a name and idCard,
 * submits by order number and loads the result. Each call answers through a BaseDataHandler typed
 * with its bean.
 */
package com.almefen.dating.verify2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.verify.VerifyConfigBean;
import com.almefen.dating.bean.verify.VerifyResultBean;
import com.almefen.dating.bean.verify.VerifyTipsBean;

public interface VerifyModel extends BaseModelInterface {
    void loadVerifyTips(BaseDataHandler<VerifyTipsBean, ?> callback);

    void loadVerifyConfig(String name, String idCard, BaseDataHandler<VerifyConfigBean, ?> callback);

    void submitVerify(String orderNo, BaseDataHandler<VerifyResultBean, ?> callback);

    void loadVerifyResult(BaseDataHandler<VerifyResultBean, ?> callback);
}
