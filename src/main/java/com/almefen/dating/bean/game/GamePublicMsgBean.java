/*
 * Holds one public-screen game message as a list of item beans plus an integer type, with plain
 * accessors and a multi-line toString for logging; the setter stores the list reference it is
 * given.
 */
package com.almefen.dating.bean.game;

import java.util.List;

/**
 * Function:游戏公屏消息bean
 */
public class GamePublicMsgBean {
    /**公屏消息item列表*/
    private List<GamePublicMsgItemBean> msg;
    /**类型*/
    private int type;

    public List<GamePublicMsgItemBean> getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setMsg(List<GamePublicMsgItemBean> msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "\nGamePublicMsgBean{" +
                "\ntype=" + type +
                ", \nmsg=" + msg +
                '}';
    }
}
