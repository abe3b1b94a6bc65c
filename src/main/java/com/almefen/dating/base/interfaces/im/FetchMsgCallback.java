/*
 * Reports the messages a history fetch returned and whether more remain, or an error code and
 * message.
 */
package com.almefen.dating.base.interfaces.im;

import com.almefen.dating.bean.im.MsgBean;

import java.util.List;

public interface FetchMsgCallback {
    public void onSuccess(List<MsgBean> mMsgInfoList,boolean isHaveMore);
    public void onError(int code,String msg);
}
